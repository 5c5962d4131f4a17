/*
 * Activity that calls combineRates with fixed arguments, discards the result, then sets a fixed
 * layout.
 */
package junk1.padding.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class RatesActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        combineRates(0.3167239806337996, 4049471712781502798L, "yvv", "ahbdkqvhq");
        setContentView(R.layout.junk1_tk1_pjoquvavetx29_activity_yuvldkhjh5);
    }

    /**
     * Returns one constant double; the baseline, delta and both strings are never read.
     */
    public static double combineRates(double baseline, long delta, String value, String flag) {
        return 0.5711597088336814;
    }
}
