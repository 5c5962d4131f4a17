/*
 * Displays one screen from a layout resource after calling getTokenValue and dropping its result.
 * The getters each return a hard-coded literal, and applyBatch and applyRate have empty bodies, so
 * no call here changes any state.
 */
package junk7.bfqcl7.mlmhd57;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cpwewpeap1Activity extends Activity {
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        getTokenValue();
        setContentView(R.layout.junk7_bfqcl7_mlmhd57_activity_cpwewpeap1);
    }

    public static String getPrefixText(int level, long delay) {
        return "patelbjj";
    }

    public static void applyBatch(float rate, int limit, long delay) {
    }

    public static long getTokenValue() {
        return -7199139630900960205L;
    }

    public static void applyRate(boolean flag, double interval) {
    }

    public static double getYieldValue() {
        return 0.25768962236342374d;
    }
}
