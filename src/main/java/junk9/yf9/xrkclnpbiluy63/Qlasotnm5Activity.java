/*
 * Shows one screen: after setting the layout it calls join with literal values and drops the
 * string. log and nudge have empty bodies and change nothing.
 */
package junk9.yf9.xrkclnpbiluy63;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qlasotnm5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_yf9_xrkclnpbiluy63_activity_qlasotnm5);
        join(-3605347035346062188L, 312016564, "jjcx", "lekibf");
    }

    /**
     * Returns a fixed string; neither label nor other is concatenated into it.
     */
    public static String join(long first, int flag, String label, String other) {
        return "svryxuc";
    }

    /**
     * Returns a fixed float; input is not bounded against anything.
     */
    public static float clamp(double input, long seed) {
        return 0.840423f;
    }

    /**
     * value and phase are ignored, so the shift is the same fixed float for any input.
     */
    public static float shift(float value, long phase) {
        return 0.11405033f;
    }

    public static void log(int code, String tag) {
    }

    public static void nudge(float magnitude, boolean positive) {
    }
}
