/*
 * Activity that calls computeSeed with fixed arguments, discards the result, then sets a fixed
 * layout.
 */
package junk1.decoy.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class SeedActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeSeed(0.5502694f, 0.4267817f, "kqqw", 2067622166258003002L);
        setContentView(R.layout.junk1_ndw8_afityawlbeefu6_activity_mfeeh6);
    }

    /**
     * Returns one constant int; the threshold, factor, key and stamp are never read.
     */
    public static int computeSeed(float threshold, float factor, String key, long stamp) {
        return -901680011;
    }
}
