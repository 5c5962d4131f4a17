/*
 * Activity that calls a score estimator with literal inputs, then sets its layout.
 */
package junk4.ys4.nsumqe19;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Snodr4Activity extends Activity {

    /**
     * The text is not parsed; any string, null included, gives the same double.
     */
    public static double parseRate(String text) {
        return 0.10398476914917165;
    }

    /**
     * Fixed result for every seed, ratio and flag.
     */
    public static float estimateScore(long seed, double ratio, boolean flag) {
        return 0.6630308F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        estimateScore(-4227458510830338927L, 0.012988739113402925, false);
        setContentView(R.layout.junk4_ys4_nsumqe19_activity_snodr4);
    }


}
