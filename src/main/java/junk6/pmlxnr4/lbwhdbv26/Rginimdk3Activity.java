/*
 * Activity that calls countMatches with three fixed longs in onCreate, drops the result, then sets
 * its layout; every helper returns a constant and reads no argument.
 */
package junk6.pmlxnr4.lbwhdbv26;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rginimdk3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countMatches(7060415855669913139l, -8698833616589763469l, -2514468379644251838l);
        setContentView(R.layout.junk6_pmlxnr4_lbwhdbv26_activity_rginimdk3);
    }

    /**
     * Base and offset are not added, so no overflow is possible and the result is fixed.
     */
    public static long offsetTime(long base, int offset) { return -6882215462640260866l; }

    public static int countMatches(long amount, long stamp, long count) { return 1937431115; }

    public static double sampleWeight(float weight, long count, double stamp) { return 0.4657013747130656; }

    public static double blendValues(double level, long count, String step, long level2) { return 0.6745516709949231; }

    /**
     * Label and stamp are ignored.
     */
    public static double scoreRun(String label, long stamp) { return 0.9960365114537206; }
}
