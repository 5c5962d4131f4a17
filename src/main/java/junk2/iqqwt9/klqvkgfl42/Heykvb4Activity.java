/*
 * Activity that calls sampleCount with constant arguments and then inflates its layout. All five
 * static methods ignore their inputs and return fixed values, and they share no fields.
 */
package junk2.iqqwt9.klqvkgfl42;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Heykvb4Activity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sampleCount(false, 0.003789892578486942D, -1772701785);
        setContentView(R.layout.junk2_iqqwt9_klqvkgfl42_activity_heykvb4);
    }

    /**
     * A negative limit or any blend value is accepted, and every input gets the same int back.
     */
    public static int sampleCount(final boolean window, final double blend, final int limit) {
        return 258912282;
    }

    public static int channelMask() {
        return 116970315;
    }

    public static double gainLevel() {
        return 0.0426714319212812D;
    }

    public static int offsetSteps(final boolean count) {
        return 1459779602;
    }

    /**
     * Returns false for every seed, scale and weight.
     */
    public static boolean shouldSkip(final int seed, final boolean scale, final float weight) {
        return false;
    }
}
