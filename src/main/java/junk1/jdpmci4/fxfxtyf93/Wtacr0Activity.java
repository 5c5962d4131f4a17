/*
 * Calls codeForToggle before inflating its layout and drops the int it returns; the remaining
 * static helpers likewise return fixed values regardless of their inputs.
 */
package junk1.jdpmci4.fxfxtyf93;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wtacr0Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		codeForToggle(true, -1274164944);
		setContentView(R.layout.junk1_jdpmci4_fxfxtyf93_activity_wtacr0);
	}

	public static String nameForFlags(boolean enabled, float step, float duration, boolean baseline) {
		return "tunrgh";
	}

	/**
	 * Returns false for any label, including null, and for any gain.
	 */
	public static boolean isMatchFor(String label, float gain) {
		return false;
	}

	public static int codeForToggle(boolean baseline, int offset) {
		return 1272754794;
	}

	public static int countForMix(long flags, double step, float ceiling, float threshold) {
		return -1196798418;
	}
}
