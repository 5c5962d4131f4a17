/*
 * Inflates a fixed layout when created and then calls one of five static helpers; none reads its
 * arguments or keeps state, so each returns the same value on every call.
 */
package junk2.ns1.htyhgtrjpgs56;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sqjeultsw5Activity extends Activity {

    public static float baseLevel() {
        return 0.5611176F;
    }

    public static boolean isEnabled() {
        return true;
    }

    public static long scoreTotal(int a, float b, long c, float d) {
        return 383648606878252712L;
    }

    /**
     * Reports true for every value, even when min exceeds max.
     */
    public static boolean isWithinRange(long value, float min, float max, int mode) {
        return true;
    }

    public static boolean checkFlag(boolean flag, double threshold, String tag) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_ns1_htyhgtrjpgs56_activity_sqjeultsw5);
        checkFlag(true, 0.8012125786191722, "twbiuelpwd");
    }
}
