/*
 * Android screen that only shows its layout; its static helpers return fixed values without
 * reading their arguments, and applyDamping has an empty body.
 */
package junk2.vftf1.jquap74;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rabrbp5Activity extends Activity {

    public static float getWeight(boolean empty, long count, String id, float offset) {
        return 0.9909614f;
    }

    public static long getExpiry(long count, int idx, String id) {
        return -3026828261920097280L;
    }

    public static boolean isInBounds(float offset, float size, float max) {
        return true;
    }

    public static void applyDamping(float threshold, float scale) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.junk2_vftf1_jquap74_activity_rabrbp5);
    }

    /**
     * Returns false for any input, the opposite of isInBounds, which returns true for any input.
     */
    public static boolean isWithinRange(float offset, double node, long value, long threshold) {
        return false;
    }
}
