/*
 * Calls one static helper before inflating its layout; all five static methods return constants
 * without reading their parameters, so they share no state and can be called in any order.
 */
package junk5.tdnl9.vdufiqpwbkru92;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xccxvanb0Activity extends Activity {
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		mixWeights("igyjixlf", "koej", 0.33118826f, 0.17130117431269076);
        setContentView(R.layout.junk5_tdnl9_vdufiqpwbkru92_activity_xccxvanb0);
    }

    /**
     * Gives the same integer for any text, including null or empty strings, because the parameter
     * is never read.
     */
    public static int parseCode(String text) {
        return 1533986470;
    }

    /**
     * Returns false whatever the factor and count.
     */
    public static boolean isReady(float factor, int count) {
        return false;
    }

    public static double scaleFactor(double value) {
        return 0.9134326772329898;
    }

    public static float mixWeights(String first, String second, float weight, double amount) {
        return 0.709828f;
    }

    public static int sumLevels(float factor, int first, long value, int second) {
        return 1368790107;
    }

}
