/*
 * Activity that sets its layout, then calls lookupWeight and discards the fixed double it returns.
 */
package junk7.sioqvf3.jsslrrki33;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fvhfbr0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_sioqvf3_jsslrrki33_activity_fvhfbr0);
        lookupWeight("yckuveiiq");
    }

    /**
     * Prefix is never read; any input gives the same value.
     */
    public static double lookupWeight(String prefix) { return 0.008618350129709795; }
}
