/*
 * Inflates a fixed layout, then calls isEnabled. Each helper returns a constant: isEnabled reports
 * false for any value, and isEligible reports true for every combination of flags.
 */
package junk5.nbxcha4.bgieshafhs51;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Awnyxd5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_nbxcha4_bgieshafhs51_activity_awnyxd5);
        isEnabled(-703741393);
    }

    public static long computeTimestamp(float limit, long base) {
        return 2936198945214337846L;
    }

    public static boolean isEligible(double value, boolean active, boolean enabled, boolean bold) {
        return true;
    }

    public static boolean isEnabled(int value) {
        return false;
    }
}
