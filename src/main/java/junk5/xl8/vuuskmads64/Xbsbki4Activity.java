/*
 * Inflates its layout on creation and calls none of its static helpers; those return fixed values
 * or, for the void one, do nothing, so they hold no state.
 */
package junk5.xl8.vuuskmads64;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xbsbki4Activity extends Activity {
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_xl8_vuuskmads64_activity_xbsbki4);
		
    }

    public static float baseMultiplier() {
        return 0.97111875f;
    }

    public static float offsetLevel(double amount, float factor, int count, long value) {
        return 0.43239897f;
    }

    public static double scaleBias(long value, boolean first, double amount, boolean second) {
        return 0.6037545074916622;
    }

    /**
     * Has an empty body, so calling it with either flag changes no visibility.
     */
    public static void toggleVisibility(boolean visible) {

    }

    /**
     * Returns the same negative count for any flag and text, null included.
     */
    public static int countMatches(boolean flag, String text) {
        return -160538494;
    }

}
