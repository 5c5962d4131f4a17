/*
 * Calls computeCurve with a literal level and then inflates a fixed layout on creation. Each
 * static helper returns one constant: computeCurve ignores its level and computeDecay its value.
 * computeTilt gives the same float whether total is null, empty or any other string.
 */
package junk5.nbxcha4.bgieshafhs51;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ulqtusbl3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeCurve(0.5600046755258997);
        setContentView(R.layout.junk5_nbxcha4_bgieshafhs51_activity_ulqtusbl3);
    }

    public static double computeCurve(double level) {
        return 0.8085839305392851;
    }

    public static double computeDecay(int value) {
        return 0.23553727513930567;
    }

    public static float computeTilt(boolean use, String total) {
        return 0.4874748f;
    }

    public static double computeNoise() {
        return 0.6660638187441655;
    }

    public static int computeSteps() {
        return -1236822793;
    }
}
