/*
 * Activity that passes a fixed key to announce, which has an empty body, and then sets a fixed
 * layout.
 */
package junk1.padding.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class AnnounceActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        announce("brrdfvqqca");
        setContentView(R.layout.junk1_tk1_pjoquvavetx29_activity_usxtgrbds3);
    }

    /**
     * Returns one constant long for any flags and delta.
     */
    public static long mixSeed(boolean enabled, boolean strict, long delta) {
        return 7828315522371352239L;
    }

    public static void announce(String key) {
    }
}
