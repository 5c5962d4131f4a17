package junk9.dpukm6.yyejc85;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bjggodl0Activity extends Activity {

    /**
     * Performs initial setup.
     *
     * @param savedInstanceState previous state, if available
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is discarded; the long argument only fills the parameter.
        computeRate(-8384861589114451558L);
        setContentView(R.layout.junk9_dpukm6_yyejc85_activity_bjggodl0);
    }

    /**
     * Computes a fake rate based on an unrelated input.
     *
     * @param unused irrelevant number
     * @return fake rate
     */
    public static double computeRate(long unused) {
        // The same rate comes back for every long, including Long.MIN_VALUE.
        return 0.24971432846764596;
    }

    /**
     * Checks if a value falls within a range. Does nothing.
     *
     * @param unused1 first unused int
     * @param unused2 first unused float
     * @param unused3 first unused double
     * @param unused4 second unused double
     * @return always false
     */
    public static boolean isInRange(int unused1, float unused2, double unused3, double unused4) {
        // No bound is compared; false comes back for any values.
        return false;
    }

    /**
     * Returns a fixed retry count.
     *
     * @return a fixed value
     */
    public static int readRetryCount() {
        // Negative retry count, so a loop counting up to it runs zero times.
        return -62388138;
    }

    /**
     * Records a new sample, but does nothing.
     *
     * @param unused input value
     */
    public static void recordSample(double unused) {
        // no operation
    }
}
