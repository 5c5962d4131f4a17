/*
 * Sets a fixed layout on creation, then calls computeCount. The static helpers take no notice of
 * their parameters: each returns one constant, and reset has an empty body, so no state passes
 * between them.
 */
package junk5.lhpx6.xkqhitpsy27;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fdjnti4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_lhpx6_xkqhitpsy27_activity_fdjnti4);
        computeCount();
    }

    public static boolean isMatched(int index, long value, String label, boolean active) {
        return false;
    }

    public static int computeCount() {
        return -198761977;
    }

    public static long computeStamp(long offset, float ratio, String name) {
        return -6965897035497240366L;
    }

    /**
     * Has no body, so there is nothing for it to clear.
     */
    public static void reset() {
    }

    public static double computeWeight(boolean enabled) {
        return 0.4846901005370682;
    }
}
