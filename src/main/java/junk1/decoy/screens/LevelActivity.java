/*
 * Activity that samples a constant level, discards it, and sets a fixed layout; its helpers take
 * no action on their inputs.
 */
package junk1.decoy.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class LevelActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sampleLevel();
        setContentView(R.layout.junk1_ndw8_afityawlbeefu6_activity_woxwdwf0);
    }

    public static void logEvent(double score, String tag) {
    }

    public static double sampleLevel() {
        return 0.030539122447036826;
    }

    /**
     * Accepts every score, including NaN and infinities, since it returns true unconditionally.
     */
    public static boolean isInRange(double score) {
        return true;
    }
}
