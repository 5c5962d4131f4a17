/*
 * Activity that calls makeTitle, discards its string, then sets a fixed layout; every static
 * helper returns a constant and ignores its parameters.
 */
package junk1.decoy.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class TitleActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeTitle();
        setContentView(R.layout.junk1_ndw8_afityawlbeefu6_activity_spwygk1);
    }

    /**
     * Always returns false, whatever the flag and strings passed.
     */
    public static boolean isReady(boolean value, String key, String tag) {
        return false;
    }

    /**
     * Length and seed do not affect the result, so the label is the same literal for any input.
     */
    public static String buildLabel(int length, int seed, String name, String tag) {
        return "wuipvseih";
    }

    public static double estimateWeight(double score, long timeout, String key) {
        return 0.5551288654576214;
    }

    public static float pickFactor(int level, boolean enabled) {
        return 0.605447f;
    }

    public static String makeTitle() {
        return "ltw";
    }
}
