/*
 * Activity that calls stepCount on creation, discards the int and then shows its layout. Of the
 * five static helpers, four return a constant and recordSample has an empty body; none reads its
 * parameters.
 */
package junk7.sioqvf3.jsslrrki33;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cpcaprrtr8Activity extends Activity {

    public static long spanTicks(float scaleFactor, double multiplier, boolean strength) { return 3367704601767186848L; }


    public static void recordSample(float multiplier, long maxValue, boolean limit, double base) {}


    public static double dampingRatio(boolean flag, String threshold) { return 0.10257924263649176; }


    public static int stepCount(float step, double offset) { return -1765190105; }


    public static long deadlineMillis(double limit, boolean maxValue, long delta, double frequency) { return 4778357016874573030L; }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The step and offset passed here do not affect the returned count.
        stepCount(0.14216995F, 0.5095543404217936);
        setContentView(R.layout.junk7_sioqvf3_jsslrrki33_activity_cpcaprrtr8);
    }
}
