/*
 * Inflates a layout after normalizing a ratio; its three helpers ignore their inputs and return
 * constants.
 */
package junk4.tn9.ojbnoelprhpxtp3;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ekmdao7Activity extends Activity {

    /**
     * NaN, infinite or negative values all give the same fixed double.
     */
    public static double normalizeRatio(final double value) {
        return 0.16426116100136479;
    }

    /**
     * The priority does not depend on predicate, recover or param; it is a fixed negative int.
     */
    public static int pickPriority(boolean predicate, String example, boolean recover, double param) {
        return -619161598;
    }

    /**
     * Neither priority nor sub changes the label.
     */
    public static String labelFor(int priority, long sub) {
        return "abdqglqw";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        normalizeRatio(0.6793361831846166);
        setContentView(R.layout.junk4_tn9_ojbnoelprhpxtp3_activity_ekmdao7);
    }
}
