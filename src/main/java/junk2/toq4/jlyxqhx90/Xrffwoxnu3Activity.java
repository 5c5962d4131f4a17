/*
 * Android screen that calls computeOffsetMillis with fixed arguments and then shows its layout.
 */
package junk2.toq4.jlyxqhx90;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xrffwoxnu3Activity extends Activity {

    /**
     * Returns one fixed double; idx, factor and index are not read, so no overflow or range rules
     * apply.
     */
    public static double mixIntensity(int idx, int factor, int index) {
        return 0.9138083556664458;
    }

    public static long computeOffsetMillis(long seed, double value, String str, float scale) {
        return 381071715453821817L;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        computeOffsetMillis(8157476679568612561L, 0.5849828788320478, "jvwlckmyop", 0.5337619f);
        setContentView(R.layout.junk2_toq4_jlyxqhx90_activity_xrffwoxnu3);
    }
}
