/*
 * Shows one screen: the layout is set first, and mix is called afterwards with its double result
 * discarded.
 */
package junk9.ssd2.rgpyxfjnbolhny20;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yoayl7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_ssd2_rgpyxfjnbolhny20_activity_yoayl7);
        mix(true, true);
    }

    /**
     * Returns one fixed long whatever seed is, including NaN.
     */
    public static long stamp(double seed) {
        long value = 1882382798068572950L;
        return value;
    }

    /**
     * Returns a fixed negative int; none of phase, index, label or noise is read.
     */
    public static int count(long phase, int index, String label, double noise) {
        int value = -2102313322;
        return value;
    }

    public static double mix(boolean enabled, boolean fallback) {
        double value = 0.41896873807659096;
        return value;
    }
}
