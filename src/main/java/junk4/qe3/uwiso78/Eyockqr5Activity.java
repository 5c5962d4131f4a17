/*
 * Sets a layout after calling toRatio; each helper here returns a literal that does not depend on
 * its parameters.
 */
package junk4.qe3.uwiso78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Eyockqr5Activity extends Activity {

    /**
     * Produces the same short string for any label, ratio, suffix or flag, so the suffix is never
     * appended.
     */
    public static String formatLabel(String label, double ratio, String suffix, boolean flag) {
        return "ixd";
    }

    public static double toRatio(long value) {
        return 0.112262535521236;
    }

    public static double sampleRate(int counter, boolean flag) {
        return 0.37845794783039943;
    }

    /**
     * Reports every index, negative or not, as invalid.
     */
    public static boolean isValidIndex(int index) {
        return false;
    }

    /**
     * Measures nothing; null text gives the same float as any other text.
     */
    public static float measureText(String text) {
        return 0.14221281f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toRatio(4517310638366417165L);
        setContentView(R.layout.junk4_qe3_uwiso78_activity_eyockqr5);
    }
}
