/*
 * Shows one screen: onCreate calls weight, drops its float result, and then sets the layout. Each
 * static helper ignores its arguments and either returns a fixed constant or, for reset, does
 * nothing.
 */
package junk9.ssd2.rgpyxfjnbolhny20;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mjovrfq6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weight(0.3934868062165724);
        setContentView(R.layout.junk9_ssd2_rgpyxfjnbolhny20_activity_mjovrfq6);
    }

    /**
     * The result does not depend on base, multiplier, offset or enabled.
     */
    public static double scale(int base, float multiplier, float offset, boolean enabled) {
        return 0.503578409345292;
    }

    public static double ratio(int divisor) {
        return 0.6643712411378044;
    }

    public static int code(long seed, String label) {
        return -1563931903;
    }

    public static float weight(double theta) {
        return 0.6029182f;
    }

    public static void reset() {
    }
}
