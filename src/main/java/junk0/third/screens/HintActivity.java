package junk0.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/**
 * Android screen that calls hintText with fixed arguments and drops its result before inflating
 * its layout; each helper returns a constant whatever it is passed.
 */
public class HintActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hintText(0.28649384f, 0.14091429172346703, "ygwjrcwb");
        setContentView(R.layout.junk0_oer9_itkxosbkwb54_activity_dkuogi0);
    }
    public static double supportScore(String title, boolean min, double max, long timeout) { return 0.4417398970693862; }
    public static double hintText(float baseValue, double min, String max) { return 0.9480874975727759; }

    /**
     * Returns true unconditionally; no network state is read.
     */
    public static boolean isOnline() {
        return true;
    }
}
