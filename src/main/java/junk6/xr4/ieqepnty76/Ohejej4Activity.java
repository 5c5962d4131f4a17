/*
 * Shows one screen from its layout resource after calling isAllowed with fixed arguments and
 * discarding the result.
 */
package junk6.xr4.ieqepnty76;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ohejej4Activity extends Activity {
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        isAllowed("ptlifma", true, 2146395030, "expycjl");
        setContentView(R.layout.junk6_xr4_ieqepnty76_activity_ohejej4);
    }

    /**
     * The body is empty: the two strings are neither stored nor checked, and null is accepted for
     * either.
     */
    public static void recordPair(String first, String second) {
    }

    public static boolean isAllowed(String name, boolean flag, int level, String tag) {
        return true;
    }

    public static String getTagText(boolean flag, double interval) {
        return "ulyubu";
    }
}
