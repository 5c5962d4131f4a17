/*
 * Activity that only inflates its layout when created; mixFactor is not called from it.
 */
package junk7.sioqvf3.jsslrrki33;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Thole6Activity extends Activity {

    /**
     * Returns one constant; none of its three parameters is read.
     */
    public static double mixFactor(String baseValue, float amount, String name) { return 0.43065826492364045; }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_sioqvf3_jsslrrki33_activity_thole6);
    }
}
