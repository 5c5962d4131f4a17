/*
 * Sets one layout when the activity is created, after calling the empty initState hook. The other
 * two static helpers ignore their arguments and return fixed values.
 */
package junk8.first.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class AccessActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initState has an empty body, so this call changes no state before the layout is set.
        initState(-2646997364066942001L);

        setContentView(R.layout.junk8_jw1_mteklvfj103_activity_bnqcqdsha2);
    }

    public static void initState(long lx) {
    }

    public static boolean checkAccess(boolean flag, String ts, boolean ts2) {
        return false;
    }

    public static double scaleValue(long ms, String cat, int ratio, double weight) {
        return 0.6753563262902967;
    }
}
