/*
 * Activity that sets a fixed layout and then calls ratioOf; none of its static helpers reads its
 * arguments, so each returns the same constant on every call.
 */
package junk1.decoy.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class RatioActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_ndw8_afityawlbeefu6_activity_siqaf2);
        ratioOf("tjwmy", "bapyhdrku", true);
    }

    public static float scaleValue(float factor, int base, long timeout) {
        return 0.5881701f;
    }

    /**
     * Null or empty strings give the same result as any others, since neither is read.
     */
    public static double ratioOf(String s1, String s2, boolean strict) {
        return 0.06028358173895165;
    }

    public static int countItems(boolean enabled, long timeout) {
        return -24675670;
    }

    public static float readRate() {
        return 0.4647857f;
    }
}
