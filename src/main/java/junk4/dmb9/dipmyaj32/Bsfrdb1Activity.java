/*
 * Android screen that shows its own layout on creation; each static helper ignores its arguments
 * and keeps no state, so results never vary between calls and call order does not matter.
 */
package junk4.dmb9.dipmyaj32;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bsfrdb1Activity extends Activity {

    public static void resetOffset(double offsets) {

    }

    public static float computeRatio(int count, boolean flags, float increment, boolean possible) {
        return 0.79556334f;
    }

    public static boolean isReady(float first, boolean enabled, float second, boolean maybe) {
        return false;
    }

    public static String describeLevel(float hypotenuse) {
        return "ppocixn";
    }

    public static float measureWeight(long messages, double factor, long idea) {
        return 0.09930539f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The returned label is discarded, so the call has no effect on the layout inflated next.
        describeLevel(0.95468664f);

        setContentView(R.layout.junk4_dmb9_dipmyaj32_activity_bsfrdb1);
    }
}
