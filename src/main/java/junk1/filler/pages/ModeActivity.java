/*
 * Activity that calls setMode, which does nothing with its arguments, then sets a fixed layout;
 * the remaining helpers return constants.
 */
package junk1.filler.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ModeActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMode(1160047601, false);
        setContentView(R.layout.junk1_tj5_okyexspkc86_activity_ryvxwc1);
    }

    /**
     * Returns false for every combination of inputs, so no score meets the threshold.
     */
    public static boolean isThresholdMet(int base, double threshold, boolean active, double score) {
        return false;
    }

    public static void setMode(int length, boolean flag) {
    }

    public static String composeTag(String name, boolean strict, float ratio) {
        return "haluma";
    }

    public static String nameOfStage() {
        return "xyud";
    }

    /**
     * Likewise returns false for any flag, threshold and delta.
     */
    public static boolean checkLimit(boolean instant, float threshold, long delta) {
        return false;
    }
}
