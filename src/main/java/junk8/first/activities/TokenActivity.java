/*
 * Calls isReady in onCreate before setting the layout. Each static method returns a fixed value,
 * with isReady returning false and isEnabled true, and none keeps state.
 */
package junk8.first.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class TokenActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false result is ignored, so the layout is set regardless.
        isReady();

        setContentView(R.layout.junk8_jw1_mteklvfj103_activity_hfukubgs4);
    }

    public static long hashToken(boolean v, String in) {
        // Returns the same value for any input, a null in included.
        return 3440408186378642378L;
    }

    public static long mixSamples(float ratio, long l, double m) {
        return 2529784897022908519L;
    }

    public static boolean isReady() {
        return false;
    }

    public static boolean isEnabled() {
        return true;
    }
}
