/*
 * Inflates a fixed layout when created, after calling a code helper; two helpers return constants
 * and one has an empty body.
 */
package junk2.rfumo6.tsxoqdsmvgqxg84;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pfosbi4Activity extends Activity {

    /**
     * Returns one int for any seed, step, mirror or shift.
     */
    public static int computeCode(long seed, int step, boolean mirror, int shift) {
        return 460477828;
    }

    public static void storeSample(double input, long tick) {
    }

    public static String describeMode(boolean a, boolean b, int weight) {
        return "fuh";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeCode(-1686647306907189077L, -1248965815, false, -590182457);
        setContentView(R.layout.junk2_rfumo6_tsxoqdsmvgqxg84_activity_pfosbi4);
    }
}
