/*
 * Activity whose onCreate passes two constants to an empty static method and then inflates its
 * layout. Every other static method returns a fixed value whatever its arguments are.
 */
package junk2.gbft0.iabhc2;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hyhqd0Activity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyMetrics(-3624492594910568699L, 0.7621874610324957D);
        setContentView(R.layout.junk2_gbft0_iabhc2_activity_hyhqd0);
    }
public static int windowSlots() {
        return 1858040029;
    }
    public static long fixedCount() {
        return -7571971010756311754L;
    }
    /**
     * Returns the same long for every combination of index, open and ready.
     */
    public static long timeStamp(final int index, final boolean open, final boolean ready) {
        return -5789603593119459886L;
    }

    /**
     * The body is empty and both arguments are ignored, so the call from onCreate changes nothing.
     */
    public static void applyMetrics(final long accumulator, final double attempt) {

    }

    public static float scaleFactor(final boolean open, final boolean window, final String label) {
        return 0.781537F;
    }
}
