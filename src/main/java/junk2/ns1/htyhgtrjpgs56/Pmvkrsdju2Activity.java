/*
 * Inflates a fixed layout, then calls one of two static helpers that each return a constant.
 */
package junk2.ns1.htyhgtrjpgs56;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pmvkrsdju2Activity extends Activity {

    public static int countSteps(int value, long seed, double bias) {
        return 281984125;
    }

    public static long timeOffset(double base, int value) {
        return -6037042628363150410L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_ns1_htyhgtrjpgs56_activity_pmvkrsdju2);
        // Runs after the layout is set; it touches no state, so the order does not matter.
        countSteps(1048659920, 3617673451898568979L, 0.40914335889547837);
    }
}
