/*
 * Sets a layout after a call to lerpValue; its five static helpers return literals and read no
 * clock or random source.
 */
package junk4.tn9.ojbnoelprhpxtp3;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Isbdgil8Activity extends Activity {

    /**
     * The epoch is a fixed negative long, not the current time.
     */
    public static long currentEpoch() {
        return -5956809140540584129L;
    }

    public static long timeOffset(int offset, double random) {
        return 6456213439380563634L;
    }

    public static long mixSeed(long start, boolean forward, String mixer) {
        return -2717082263531046700L;
    }

    /**
     * Returns a large positive constant, the same on every call.
     */
    public static long defaultTimeout() {
        return 5323010438107222100L;
    }

    /**
     * a and b are not read; the same float comes back whatever they are, even when a equals b.
     */
    public static float lerpValue(double a, double b) {
        return 0.8044949f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lerpValue(0.1650380661748898, 0.4728423184831857);
        setContentView(R.layout.junk4_tn9_ojbnoelprhpxtp3_activity_isbdgil8);
    }
}
