/*
 * Inflates a fixed layout when created, after calling a readiness check; of five static helpers,
 * four return constants and one has an empty body.
 */
package junk2.rng6.qjmskvj31;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rvrtfxf6Activity extends Activity {

    public static boolean hasPending() {
        return false;
    }

    public static void scheduleRun(long stamp) {
    }

    public static double estimateLoad(long weight, double factor) {
        return 0.1533756857266365;
    }

    /**
     * Answers true for every ratio, epoch and flag, so the call's result is the same each time.
     */
    public static boolean isReady(double ratio, long epoch, boolean flag) {
        return true;
    }

    public static String formatKey(double temp, int bucket, String prefix) {
        return "psotesotgx";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReady(0.04894384152673681, -7931091220725177747L, false);
        setContentView(R.layout.junk2_rng6_qjmskvj31_activity_rvrtfxf6);
    }
}
