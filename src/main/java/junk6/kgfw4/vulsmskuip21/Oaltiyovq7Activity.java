/*
 * Activity that calls measureRatio in onCreate before setting its layout; the other static helpers
 * each return one fixed value and read none of their arguments.
 */
package junk6.kgfw4.vulsmskuip21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Oaltiyovq7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        measureRatio();
        setContentView(R.layout.junk6_kgfw4_vulsmskuip21_activity_oaltiyovq7);
    }

    /** Always returns "mhqgyhn" */
    public static String formatCode(boolean flag, int index, int count) { return "mhqgyhn"; }

    /**
     * Takes no input, so its result, which onCreate discards, is the same on every call.
     */
    public static double measureRatio() { return 0.7493328404031895; }

    public static long toTicks(double value) { return -9109007394593985895l; }

    public static double estimateRate(double scale, boolean flag, float factor) { return 0.5620746547904123; }

    public static float calculateScale(int level, double factor) { return 0.34575927f; }
}
