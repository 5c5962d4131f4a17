/*
 * Activity that calls isActive() on creation, drops the result and shows its layout; every static
 * method returns a fixed value regardless of arguments.
 */
package junk7.mbfd3.dpfsankykljire37;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xmokjuyc6Activity extends Activity {

    public static int retryLimit() { return -1838423470; }


    public static int maxLength() { return -1987734411; }


    public static double weightFor(long cursor, String key, boolean threshold) { return 0.8339084206703087; }


    /**
     * None of the four parameters is read.
     */
    public static float thresholdValue(boolean equal, long stepSize, float lowerBound, boolean weight) { return 0.3317548F; }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        isActive();
        setContentView(R.layout.junk7_mbfd3_dpfsankykljire37_activity_xmokjuyc6);
    }

    /**
     * Always false; no field or argument can change this.
     */
    public static boolean isActive() {
        return false;
    }
}
