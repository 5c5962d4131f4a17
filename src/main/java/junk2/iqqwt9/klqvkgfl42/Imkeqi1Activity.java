/*
 * Activity that sets its layout and then calls toneRatio. Each static helper returns a constant
 * float or double and reads none of its parameters.
 */
package junk2.iqqwt9.klqvkgfl42;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Imkeqi1Activity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_iqqwt9_klqvkgfl42_activity_imkeqi1);
        toneRatio(true);
    }

    public static float toneRatio(final boolean index) {
        return 0.11479789F;
    }

    /**
     * Returns the same double for both phase values and for any bar, including zero or negative
     * ones.
     */
    public static double decayRate(final boolean phase, final int bar) {
        return 0.5274592421236067D;
    }

    public static float velocityStep() {
        return 0.0845235F;
    }
}
