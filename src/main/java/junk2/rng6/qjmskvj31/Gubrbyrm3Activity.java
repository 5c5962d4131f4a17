/*
 * Inflates a fixed layout, then calls a progress helper; three static helpers return constants and
 * one has an empty body.
 */
package junk2.rng6.qjmskvj31;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gubrbyrm3Activity extends Activity {

    public static void adjustGain(int level, float amount) {
    }

    public static float readWeight() {
        return 0.66249657F;
    }

    /**
     * Yields the same negative int for any flags value, zero included.
     */
    public static int countBits(long flags) {
        return -1783625677;
    }

    public static long trackProgress(int phase, String label, boolean ready) {
        return 8711266074786281833L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_rng6_qjmskvj31_activity_gubrbyrm3);
        trackProgress(606654157, "vrhvnd", false);
    }
}
