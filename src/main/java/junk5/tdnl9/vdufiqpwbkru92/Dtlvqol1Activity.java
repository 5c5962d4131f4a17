/*
 * Inflates its own layout when created, then calls a static helper; every static method here
 * ignores its arguments and returns a fixed constant, so none of them changes state or depends on
 * call order.
 */
package junk5.tdnl9.vdufiqpwbkru92;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dtlvqol1Activity extends Activity {
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_tdnl9_vdufiqpwbkru92_activity_dtlvqol1);
		
		// Runs after the layout is set, but the helper reads no view, so moving it before
		// setContentView would not change the screen.
		scaleSample("cnlylfpddr", 0.6731358f, 1986851673, -1701136092);
    }

    public static double scaleSample(String label, float factor, int first, int second) {
        return 0.3588353934702492;
    }

    /**
     * Returns true for any input, including 0 and negative values.
     */
    public static boolean isEnabled(int value) {
        return true;
    }

    public static long readCounter(boolean flag) {
        return -3412332484581681607L;
    }

    public static float measureLevel(long value, double amount, int count) {
        return 0.7426734f;
    }

}
