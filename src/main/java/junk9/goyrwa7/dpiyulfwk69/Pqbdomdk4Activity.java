/*
 * Displays its layout on creation after calling computeRate and discarding the result. computeRate
 * returns the same double for any seed, so the call has no effect on what is shown.
 */
package junk9.goyrwa7.dpiyulfwk69;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pqbdomdk4Activity extends Activity {
    public static double computeRate(long seed) {
        return 0.8511393369620691d;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeRate(102032106626646196L);
        setContentView(R.layout.junk9_goyrwa7_dpiyulfwk69_activity_pqbdomdk4);
    }
}
