/*
 * Computes a status code on creation, drops it, and sets the layout. All five status helpers
 * return constants: isStatusValid is false for every input, statusFlag and statusCode give fixed
 * ints, statusMessage a fixed string, and baseStatus a fixed float.
 */
package junk9.hej6.rqechrn10;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tqiob4Activity extends Activity {
    public static boolean isStatusValid(long stamp, double level, boolean enabled, String tag) {
        return false;
    }

    public static int statusFlag(boolean enabled) {
        return 1081108122;
    }

    public static String statusMessage(boolean enabled, float level, int count, String tag) {
        return "igdvum";
    }

    public static float baseStatus() {
        return 0.68467027f;
    }

    /**
     * Returns the same int even for the large stamp and negative offset passed from onCreate,
     * since none of its parameters are read.
     */
    public static int statusCode(int count, float scale, long stamp, int offset) {
        return 914234770;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusCode(126103721, 0.6137919f, 8600646064525103172L, -520340947);
        setContentView(R.layout.junk9_hej6_rqechrn10_activity_tqiob4);
    }
}
