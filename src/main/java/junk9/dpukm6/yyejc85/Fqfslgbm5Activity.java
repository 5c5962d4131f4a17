package junk9.dpukm6.yyejc85;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fqfslgbm5Activity extends Activity {

    /**
     * Performs initial setup.
     *
     * @param savedInstanceState previous state, if available
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_dpukm6_yyejc85_activity_fqfslgbm5);
        // Called after setContentView, and its boolean result is discarded.
        isStable(0.70844287f);
    }

    /**
     * Reports stability, ignoring the input.
     *
     * @param value unused value
     * @return always true
     */
    public static boolean isStable(float value) {
        // Returns true even for NaN, since the value is never read.
        return true;
    }

    /**
     * Computes a fake deadline.
     *
     * @param unused1 first unused int
     * @param unused2 first unused float
     * @param unused3 second unused float
     * @param unused4 unused boolean
     * @return a constant long timestamp
     */
 public static long computeDeadline(int unused1, float unused2, float unused3, boolean unused4) {
        // Negative constant, not based on the current time.
        return -8095600970263862999L;
    }
}
