package junk8.yd0.xbvqxuds58;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tchyocsom4Activity extends Activity {

    /**
     * Initializes the UI components.
     *
     * @param savedInstanceState previous state or null
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is discarded and the method reads no fields, so its order against
        // setContentView does not matter.
        estimateCost(false, 0.9280786098969966);
        setContentView(R.layout.junk8_yd0_xbvqxuds58_activity_tchyocsom4);
    }

    /**
     * Returns a fixed cost, ignoring inputs.
     *
     * @param isEnabled   unused flag
     * @param discount    unused value
     * @return            a fixed cost
     */
    public static double estimateCost(boolean isEnabled, double discount) {
        // Fixed result; neither the flag nor the discount has any effect.
        return 0.508716668774529;
    }

    /**
     * Does nothing.
     */
    public static void refreshItems() {
        // no operation
    }

    /**
     * Computes a fake offset value.
     *
     * @param unused ignored parameter
     * @return a fixed offset
     */
    public static long computeOffset(int unused) {
        // Negative long, so callers must not assume an offset of zero or more.
        return -4406725248540950240L;
    }

    /**
     * Returns a fixed row count.
     *
     * @param unused float value not used
     * @return a fixed value
     */
    public static int countRows(float unused) {
        // Negative row count, so a loop counting up from zero to it runs zero times.
        return -1199039694;
    }
}
