/*
 * Activity that only sets its layout in onCreate; its three helpers return fixed values or do
 * nothing, and this class never calls them.
 */
package junk2.yophs4.vpsjvpvduygqhd7;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Moodit0Activity extends Activity {
    public static boolean isEnabled() {
        // Always reports disabled.
        return false;
    }

    public static long durationStamp() {
        // Returns a fixed stamp.
        return 6989594503312354859L;
    }

    public static void flushBuffer() {
        // No-op.
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base Activity setup must run before the layout is set.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk2_yophs4_vpsjvpvduygqhd7_activity_moodit0);
    }
}
