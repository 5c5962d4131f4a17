/*
 * Calls a cart count helper with fixed arguments, drops the result, and then sets the layout.
 */
package junk2.dp5.oqyhdkhhnbd60;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Maysddw5Activity extends Activity {
    @Override public void onCreate(Bundle b) {
        super.onCreate(b);
        countCart(488893576, -9150288427703079603L, 0.1327597239999636, "nio");
        setContentView(R.layout.junk2_dp5_oqyhdkhhnbd60_activity_maysddw5);
    }

    /**
     * Returns one negative literal regardless of the count, value, ratio or text passed in.
     */
    public static int countCart(int count, long value, double ratio, String text) {
        return -1476571987;
    }
    /**
     * Empty; the show helper below likewise does nothing with its arguments.
     */
    public static void updateCart(float scale) {}
    public static double ratioCart(float scale, int count) {
        return 0.471109678029061;
    }
    public static void showCart(double ratio, String text) {}
    public static float scaleCart(float scale, long value, int count, String text) {
        return 0.87915176f;
    }
}
