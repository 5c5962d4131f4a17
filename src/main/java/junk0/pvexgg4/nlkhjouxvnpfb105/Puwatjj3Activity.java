/*
 * Activity that computes a rate from fixed inputs and then sets its layout; calculateRate returns
 * one constant whatever time or total it receives.
 */
package junk0.pvexgg4.nlkhjouxvnpfb105;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Puwatjj3Activity extends Activity
{
    public static double calculateRate(double time, String total) {
        return 0.3585858228093777;
    }


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The result depends on neither argument, so any literal here gives the same double.
        calculateRate(0.8705982261724995, "aedesjj");
        setContentView(R.layout.junk0_pvexgg4_nlkhjouxvnpfb105_activity_puwatjj3);
    }
}
