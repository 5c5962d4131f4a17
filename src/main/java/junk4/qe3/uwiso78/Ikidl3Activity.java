/*
 * Inflates a layout after calling mapRange; each static helper ignores all of its parameters,
 * returning a fixed float or doing nothing, and no helper shares state with another.
 */
package junk4.qe3.uwiso78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ikidl3Activity extends Activity {

    /**
     * The gain is fixed: clip has no effect, and the result does not follow raw.
     */
    public static float adjustGain(int sample, float raw, boolean clip, String label) {
        return 0.45856977f;
    }

    public static float estimateLoad(float level, String label, int count, long offset) {
        return 0.0019492507f;
    }

    /**
     * Keeps no record; key, data, secret and seed are dropped on return.
     */
    public static void recordSample(long key, double data, long secret, long seed) {
    }

    public static float mapRange(long key, long seed, float level) {
        return 0.803232f;
    }

    public static float derivePower(String key, float seed, long secret, String extra) {
        return 0.9335529f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The float returned for these two longs and the level is not stored.
        mapRange(8926749833907109502L, 5160997861741719381L, 0.48871523f);
        setContentView(R.layout.junk4_qe3_uwiso78_activity_ikidl3);
    }
}
