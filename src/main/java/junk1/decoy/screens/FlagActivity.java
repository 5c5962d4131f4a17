/*
 * Activity that sets a fixed layout and then calls checkFlag, discarding its result; the helpers
 * return constants regardless of input.
 */
package junk1.decoy.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FlagActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_ndw8_afityawlbeefu6_activity_oilcqlr3);
        checkFlag(-492051382, true, 1366793152);
    }

    /**
     * Always returns true, so no key, flag or timeout can make it fail.
     */
    public static boolean checkFlag(int key, boolean enabled, int timeout) {
        return true;
    }

    public static long measureDelay(boolean active, String key, long delta, double bias) {
        return 3776258246815456904L;
    }
}
