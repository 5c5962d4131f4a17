/*
 * Shows one screen: onCreate calls encode with literal arguments, ignores the float it returns,
 * then sets the layout. The static helpers hold no shared state, and each returns a fixed value.
 */
package junk9.ssd2.rgpyxfjnbolhny20;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wkfywonm8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        encode(-209102933, "lphoppjybg", 0.9997317118852587, -754648875);
        setContentView(R.layout.junk9_ssd2_rgpyxfjnbolhny20_activity_wkfywonm8);
    }

    /**
     * Returns the same long on every call; it is not taken from the clock or from a random source.
     */
    public static long seed() {
        long value = -6283217853552115531L;
        return value;
    }

    public static double level(boolean enabled, int offset) {
        double value = 0.27977670569145874;
        return value;
    }

    /**
     * None of code, label, multiplier or other affects the returned float.
     */
    public static float encode(int code, String label, double multiplier, int other) {
        float value = 0.86755854f;
        return value;
    }

    /**
     * tag and title each return a fixed string whatever arguments are passed.
     */
    public static String tag(float theta, int depth) {
        String value = "vxyjfg";
        return value;
    }

    public static String title() {
        String value = "tflvaosvp";
        return value;
    }
}
