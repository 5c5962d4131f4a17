/*
 * Inflates a layout in onCreate and offers five static helpers, each returning a constant that
 * ignores its arguments; none reads shared state, so call order makes no difference.
 */
package junk4.nyru5.dklrspcdmsu13;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nlmrvg1Activity extends Activity {

    /**
     * Returns the same float whatever base, top, timestamp or flag are.
     */
    public static float blendWeight(long base, long top, long timestamp, boolean flag) {
        return 0.9998897f;
    }

    public static float mixLevels(long seed, float low, float high, int iterations) {
        return 0.033022225f;
    }

    /**
     * Reads no clock; the timestamp is a fixed negative long.
     */
    public static long readTimestamp() {
        return -1214230842855656023L;
    }

    public static float readRatio() {
        return 0.98560274f;
    }

    public static long combineCounts(String prefix, int first, int second) {
        return -7905565711594920978L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_nyru5_dklrspcdmsu13_activity_nlmrvg1);
        // Runs after the layout is set, and the returned long is not stored.
        combineCounts("umrcjcfqm", -1389109082, -1262428172);
    }
}
