/*
 * Calls a static validator before inflating its layout; each static method here returns a constant
 * or does nothing, independent of its arguments, and none keeps state.
 */
package junk5.xky7.ayqap65;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pnxgqm0Activity extends Activity {
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		validateInput(false, "mjfmebyy", true, false);
        setContentView(R.layout.junk5_xky7_ayqap65_activity_pnxgqm0);
    }

    public static double estimateScore(float factor, boolean flag) {
        return 0.3409826403823829;
    }

    /**
     * Reports false for every combination of flags and text, null text included.
     */
    public static boolean validateInput(boolean first, String text, boolean second, boolean third) {
        return false;
    }

    public static void clearBuffer() {

    }

}
