/*
 * Inflates its layout, then calls a parameterless static check that returns false; the other
 * static methods likewise return constants without reading their arguments, so their results never
 * vary between calls.
 */
package junk5.xky7.ayqap65;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Raguonlq5Activity extends Activity {
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_xky7_ayqap65_activity_raguonlq5);
		
		isActive();
    }

    public static boolean isActive() {
        return false;
    }

    public static float interpolateRate(long value, float factor, boolean flag, int count) {
        return 0.8930597f;
    }

    public static float sampleRatio(long first, boolean flag, int count, long second) {
        return 0.87749904f;
    }

    /**
     * The result is the same negative number no matter which flags are set.
     */
    public static int countHits(boolean first, boolean second, boolean third, float factor) {
        return -2000030524;
    }

}
