/*
 * Inflates a layout after calling countRetries; its static helpers ignore their inputs and return
 * fixed numbers, and logMetrics records nothing.
 */
package junk4.qe3.uwiso78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Glgwoxr2Activity extends Activity {

    /**
     * Returns a fixed negative int whatever the value, cap or seed.
     */
    public static int clampValue(int value, double cap, float seed) {
        return -720246614;
    }

    public static float weightScore(boolean mod10, boolean mod2, double time) {
        return 0.87072366f;
    }

    public static int countRetries() {
        return -489038841;
    }

    /**
     * Null or non-numeric text gives the same long, and no parse error is thrown.
     */
    public static long parseValue(String text) {
        return -1869173975591906517L;
    }

    /**
     * The body is empty, so no metric is written.
     */
    public static void logMetrics(double cap, long start, long corr) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countRetries();
        setContentView(R.layout.junk4_qe3_uwiso78_activity_glgwoxr2);
    }
}
