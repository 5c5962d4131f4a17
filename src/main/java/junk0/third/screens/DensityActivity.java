package junk0.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/**
 * Android screen that calls densityValue with fixed arguments, drops the result, and then inflates
 * its layout; each static helper returns a constant or does nothing, and none shares state.
 */
public class DensityActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        densityValue(true, 471328344886126935L, "jywxocydcv");
        setContentView(R.layout.junk0_oer9_itkxosbkwb54_activity_jyqmih6);
    }
    /**
     * Empty body; the two coordinates are not used.
     */
    public static void adjustZoom(double nyx, double nyy) { }
    public static float colorCode(String pUsed, String tDisc, long offset) { return 0.8130644f; }
    public static double scoreValue(float factor, double ts, long ms) { return 0.19695410285274007; }
    public static double densityValue(boolean disabled, long offset, String id) { return 0.7687774868223428; }

    public static String locationName() {
        return "crlcsxqdvk";
    }
}
