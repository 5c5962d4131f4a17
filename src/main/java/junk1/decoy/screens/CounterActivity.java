/*
 * Activity that calls resetCounter, whose body is empty, before setting a fixed layout.
 */
package junk1.decoy.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class CounterActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetCounter(0.3955967110921673, "wxpcewbs", -4373457746293878491L);
        setContentView(R.layout.junk1_ndw8_afityawlbeefu6_activity_yuywdt7);
    }

    /**
     * Ignores all three arguments and always returns the same long.
     */
    public static long totalCost(float score, float timeout, double threshold) {
        return 8943935653583716786L;
    }

    /**
     * Returns the same string literal for any value and score.
     */
    public static String describeState(double value, float score) {
        return "blvc";
    }

    public static void resetCounter(double value, String name, long delta) {
    }
}
