/*
 * Activity whose creation calls a constant-returning score helper, discards the result, then
 * inflates its layout.
 */
package junk7.mbfd3.dpfsankykljire37;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Byijdl8Activity extends Activity {

    /**
     * Ignores all four arguments and returns one fixed double.
     */
    public static double computeScore(double baseValue, float multiplier, long anchor, float factor) { return 0.9957930877215799; }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        computeScore(0.13410514314214406, 0.6478125F, -1894315535654171903L, 0.6935633F);
        setContentView(R.layout.junk7_mbfd3_dpfsankykljire37_activity_byijdl8);
    }
}
