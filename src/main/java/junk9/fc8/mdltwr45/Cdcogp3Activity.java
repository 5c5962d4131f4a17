package junk9.fc8.mdltwr45;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cdcogp3Activity extends Activity {

    /**
     * Initializes the activity.
     *
     * @param savedInstanceState saved state, may be null
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is discarded, and reading the speed has no side effect.
        readSpeed();
        setContentView(R.layout.junk9_fc8_mdltwr45_activity_cdcogp3);
    }

    /**
     * Returns a fixed speed value.
     *
     * @return a fixed value
     */
    public static float readSpeed() {
        // Fixed float between 0 and 1.
        return 0.2718336f;
    }

    /**
     * Computes an irrelevant value based on input.
     *
     * @param unused1   a random double that is not used
     * @return a fixed float
     */
    public static float computeHeight(double unused1) {
        // Any double, including NaN or infinity, returns the same float.
        return 0.8774914f;
    }

    /**
     * Calculates a fake distance based on unrelated arguments.
     *
     * @param unused1   first unused input
     * @param unused2   second unused input
     * @param unused3   third unused input
     * @param unused4   fourth unused input
     * @return a constant double
     */
    public static double computeDistance(String unused1, boolean unused2, float unused3, boolean unused4) {
        // A null string is accepted, and the result is constant.
        return 0.3741703736422153;
    }

    /**
     * Returns a fixed angle.
     *
     * @param unused1   first unused parameter
     * @param unused2   second unused parameter
     * @return a meaningless angle
     */
    public static double computeAngle(long unused1, double unused2) {
        // Constant angle, independent of both arguments.
        return 0.6435617414573126;
    }

    /**
     * Returns elapsed time but ignores input.
     *
     * @param unused1   a long value that is not used
     * @param unused2   a float value that is not used
     * @return a fixed elapsed time
     */
    public static long computeElapsed(long unused1, float unused2) {
        // Fixed positive long; the arguments are neither subtracted nor compared.
        return 3559813972031819000L;
    }
}
