package junk0.second.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/**
 * Android screen that calls opacityValue(false) and drops its constant result before inflating its
 * layout; the argument does not change the returned float.
 */
public class OpacityActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        opacityValue(false);
        setContentView(R.layout.junk0_nfy8_yngktmyblh11_activity_bkamjn0);
    }
    public static float opacityValue(boolean returnFacing) { return 0.33237565f; }
}
