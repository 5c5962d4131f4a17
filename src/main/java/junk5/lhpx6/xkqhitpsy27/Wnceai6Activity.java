/*
 * Calls computeDelta and then inflates a fixed layout on creation. Every helper either returns a
 * literal or does nothing: isValid rejects every name, null included, and computeChecksum gives
 * one value for any name.
 */
package junk5.lhpx6.xkqhitpsy27;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wnceai6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeDelta(-8699314079252556631L, -6056654324822564610L, true);
        setContentView(R.layout.junk5_lhpx6_xkqhitpsy27_activity_wnceai6);
    }

    public static long computeDelta(long base, long stamp, boolean use) {
        return -2609692808952913976L;
    }

    /**
     * The body is empty, and none of its four arguments is read.
     */
    public static void applyBounds(boolean flag, double base, String label, double limit) {
    }

    public static boolean isValid(String name) {
        return false;
    }

    public static long computeChecksum(String name) {
        return -1269658598331512090L;
    }

    public static String buildLabel(int width) {
        return "qayha";
    }
}
