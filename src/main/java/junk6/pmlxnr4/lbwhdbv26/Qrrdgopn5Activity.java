/*
 * Activity whose onCreate passes a key and three fixed ints to logCounts, whose empty body logs
 * nothing, then sets its layout.
 */
package junk6.pmlxnr4.lbwhdbv26;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qrrdgopn5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logCounts("teuqxoemq", 2091079892, 2016679177, 1972696421);
        setContentView(R.layout.junk6_pmlxnr4_lbwhdbv26_activity_qrrdgopn5);
    }

    /** Empty method */
    public static void logCounts(String key, int count1, int count2, int count3) {}

    /**
     * Every argument is ignored.
     */
    public static double weighRatio(boolean flag, int region, String key, long step) { return 0.04562176142594221; }

    /**
     * No seed mixing takes place: region, level and factor are ignored and a fixed long is
     * returned.
     */
    public static long mixSeeds(int region, long level, long factor) { return -5043473551544236028l; }

    /** Always returns "cvujwtsm" */
    public static String buildSummary(float weight, String source, double stamp, int code) { return "cvujwtsm"; }
}
