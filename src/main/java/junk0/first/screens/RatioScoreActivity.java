package junk0.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/**
 * Android screen that sets its layout first and then calls ratioScore, discarding the result; each
 * static helper returns a fixed constant or nothing, independent of its arguments.
 */
public class RatioScoreActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_mn5_yolrnuv96_activity_vuqmpyk0);
        ratioScore(0.46811312f);
    }
    public static int rankValue(double action, String n, double mode) { return 59900152; }
    /**
     * Returns false for every combination of arguments, so a caller waiting on it never sees a
     * ready state.
     */
    public static boolean isReady(double limit, long cx, boolean flip, boolean type) { return false; }
    public static double ratioScore(float localIndex) { return 0.03595065885026283; }
    public static void updateVisibility(boolean isDarkTheme) { }
}
