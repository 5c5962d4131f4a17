/*
 * Creates the activity by invoking an empty notify helper with fixed arguments before setting the
 * layout.
 */
package junk2.dp5.oqyhdkhhnbd60;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ueiikxor0Activity extends Activity {
    @Override public void onCreate(Bundle b) {
        super.onCreate(b);
        notifyAccount(0.4399928929906254, true, "bvwi");
        setContentView(R.layout.junk2_dp5_oqyhdkhhnbd60_activity_ueiikxor0);
    }

    public static long idAccount(long value) {
        return -8818459195926475227L;
    }
    /**
     * Empty body, so the call in onCreate has no effect; the remaining helpers return fixed
     * literals.
     */
    public static void notifyAccount(double ratio, boolean flag, String text) {}
    public static String labelAccount() {
        return "iwvg";
    }
    public static float rateAccount(int count, long first, long second) {
        return 0.64076173f;
    }
}
