/*
 * Calls nextSequence and discards its result before setting the layout. Each static helper either
 * returns a fixed constant or, like flushBuffer, does nothing, so no call reads its arguments or
 * keeps state between calls.
 */
package junk8.first.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class OrderActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each call returns the same negative long, so nothing advances from one creation of the
        // activity to the next.
        nextSequence(1926854124, -4507146364181431815L, 0.31276149800281583);

        setContentView(R.layout.junk8_jw1_mteklvfj103_activity_ydqdjyhwb0);
    }

    public static float weightFactor(int strength, int amount) {
        return 0.10958594F;
    }

    public static void flushBuffer(double blockF, int offset, float endB) {
    }

    public static long deriveKey(long lx, double amount, boolean m, float factor) {
        // The key stays the same whatever lx, amount, m or factor are.
        return 9001726600996237728L;
    }

    public static long nextSequence(int v, long l, double i) {
        return -7210639005829020261L;
    }

    public static double tallyRatio(int o, double ratio, long page) {
        return 0.8471367429070178;
    }
}
