/*
 * Calls an empty help helper with constant arguments and then inflates this activity's layout.
 */
package junk2.dp5.oqyhdkhhnbd60;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uqxvobwh4Activity extends Activity {
    @Override public void onCreate(Bundle b) {
        super.onCreate(b);
        showHelp(0.5378969f, true, 0.3678167f);
        setContentView(R.layout.junk2_dp5_oqyhdkhhnbd60_activity_uqxvobwh4);
    }

    /**
     * Returns the same int for every ratio and flag.
     */
    public static int countHelp(double ratio, boolean flag) {
        return 1756864952;
    }
    public static void showHelp(float first, boolean flag, float second) {}
}
