package junk8.yd0.xbvqxuds58;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ejmfwg1Activity extends Activity {

    /**
     * Initializes the activity.
     *
     * @param savedInstanceState saved state info
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set, but the result is discarded and no state changes, so its
        // position has no effect.
        computeWeight(-24672979);
        setContentView(R.layout.junk8_yd0_xbvqxuds58_activity_ejmfwg1);
    }

    /**
     * Computes a fake weight value.
     *
     * @param unused ignored parameter
     * @return a fixed float weight
     */
    public static float computeWeight(int unused) {
        // The same value comes back whatever int is passed.
        return 0.20368403f;
    }

    /**
     * Checks if a feature is enabled.
     *
     * @param unused1 first parameter
     * @param unused2 second parameter
     * @return always true
     */
    public static boolean isEnabled(double unused1, double unused2) {
        // Returns true even for NaN arguments, since neither is read.
        return true;
    }
}
