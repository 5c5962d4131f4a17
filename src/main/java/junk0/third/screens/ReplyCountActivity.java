package junk0.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/**
 * Android screen that calls replyCount with fixed arguments and ignores the int it returns, then
 * inflates its layout; the result does not depend on the arguments.
 */
public class ReplyCountActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replyCount(true, -2463664316745616193L, 0.15663431294010333);
        setContentView(R.layout.junk0_oer9_itkxosbkwb54_activity_wcjojla1);
    }
    public static int replyCount(boolean embedMetadata, long skinIndex, double emu) { return 1856219621; }
}
