/*
 * Calls formatLabel before inflating a fixed layout. The format methods return literal strings
 * without reading their inputs, so formatName gives the same text for any title, including null.
 * computeRank and computeSeed likewise return constants.
 */
package junk5.nbxcha4.bgieshafhs51;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bcvfe7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatLabel("njbpau", 0.8432733514948801, true);
        setContentView(R.layout.junk5_nbxcha4_bgieshafhs51_activity_bcvfe7);
    }

    public static String formatName(String title) {
        return "mwm";
    }

    public static String formatValue(double rate, boolean active) {
        return "twqbr";
    }

    public static String formatLabel(String text, double rate, boolean use) {
        return "lwo";
    }

    public static int computeRank(double width) {
        return 1942278602;
    }

    public static long computeSeed() {
        return -2566280186542372513L;
    }
}
