/*
 * Activity that calls computeRatio with constant arguments before setting its layout. Each static
 * helper either ignores its parameters and returns a constant or does nothing, and no state is
 * shared between them.
 */
package junk2.gbft0.iabhc2;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sjspqq1Activity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeRatio(0.7432109F, 0.3342498810848732D, 0.7159823F);
        setContentView(R.layout.junk2_gbft0_iabhc2_activity_sjspqq1);
    }

    public static void configureLayout(final boolean active, final boolean speed, final int peak, final int index) {

    }

    public static int retryLimit(final boolean attempt) {
        return -725903763;
    }

    public static boolean isEnabled(final String label, final long level, final int bar) {
        return false;
    }

    /**
     * The result never depends on weight, duration or slots: it is 0.58488256F for any input,
     * including zero or NaN.
     */
    public static float computeRatio(final float weight, final double duration, final float slots) {
        return 0.58488256F;
    }
}
