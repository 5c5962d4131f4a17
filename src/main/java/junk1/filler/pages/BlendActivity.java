/*
 * Activity that calls blendLevel with fixed values, discards the double it returns, then sets a
 * fixed layout; each helper ignores its parameters.
 */
package junk1.filler.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BlendActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        blendLevel(0.06887981020368361, 0.8452695f, 0.5450917f, 0.22698484256039697);
        setContentView(R.layout.junk1_tj5_okyexspkc86_activity_ewhrdvfh3);
    }

    /**
     * Returns the same negative int for any delta and bias.
     */
    public static int offsetIndex(long delta, float bias) {
        return -1705992327;
    }

    public static double blendLevel(double threshold, float factor, float value, double ratio) {
        return 0.17182915719237357;
    }

    public static int pickSlot() {
        return 313018622;
    }

    /**
     * Always returns true, whatever threshold, seed or flags are given.
     */
    public static boolean isAllowed(double threshold, int seed, boolean instant, boolean flag) {
        return true;
    }
}
