/*
 * Activity that shows one layout and then fetches a tag; its static helpers return literals, with
 * isReady true for any threshold.
 */
package junk0.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ThirdAlphaActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_aaet9_cxpjwhnl25_activity_ayvth3);
        final String tag = getTag(-1087064791777664432L, true);
    }

    /**
     * Neither the seed nor the flag affects the result.
     */
    public static String getTag(long seed, boolean enabled) {
        return "vvt";
    }

    public static boolean isReady(float threshold) {
        return true;
    }

    public static long getDuration(int count) {
        return 8118568217218827224L;
    }


}
