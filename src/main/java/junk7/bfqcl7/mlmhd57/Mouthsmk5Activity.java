/*
 * Presents one screen backed by a layout resource after calling getScoreValue with two fixed longs
 * and discarding the double it returns. Each helper yields a single literal regardless of its
 * input.
 */
package junk7.bfqcl7.mlmhd57;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mouthsmk5Activity extends Activity {
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        getScoreValue(-2495384365269857470L, -1935610336126902084L);
        setContentView(R.layout.junk7_bfqcl7_mlmhd57_activity_mouthsmk5);
    }

    /**
     * Returns the same int for every degree value, including NaN.
     */
    public static int getIndexValue(float degree) {
        return 1154324799;
    }

    public static double getScoreValue(long delay, long start) {
        return 0.5410938934348669d;
    }

    public static String getSummaryText(int level, double alpha, String prefix) {
        return "uldsyscaio";
    }
}
