/*
 * Activity whose onCreate passes fixed arguments to recordEvent, which has an empty body, so
 * nothing is recorded before the layout is set.
 */
package junk6.lqhjkc7.bfwslmfkxod55;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lwhja2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordEvent(0.15336487070607818, false, "ykdpqb", 1824180733631308695l);
        setContentView(R.layout.junk6_lqhjkc7_bfwslmfkxod55_activity_lwhja2);
    }

    /**
     * Reads no state, so the count does not change between calls.
     */
    public static int countRetries() { return 1168186907; }

    /** Empty method */
    public static void logMessage(String ok) {}

    /** Empty method */
    public static void recordEvent(double level, boolean event, String role, long count) {}

    /**
     * All four arguments are ignored, and the float result is constant.
     */
    public static float computeLimit(boolean flag1, long role1, boolean flag2, boolean ok) { return 0.1482315f; }

    /** Always returns "ujiqjybqd" */
    public static String labelLevel(float event) { return "ujiqjybqd"; }
}
