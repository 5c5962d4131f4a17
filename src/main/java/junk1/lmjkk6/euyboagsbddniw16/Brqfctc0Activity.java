/*
 * Sets the layout first, then calls dispenseFeed and drops its int, so the call runs after the
 * view exists; every static helper returns a constant independent of its arguments.
 */
package junk1.lmjkk6.euyboagsbddniw16;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Brqfctc0Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk1_lmjkk6_euyboagsbddniw16_activity_brqfctc0);
		dispenseFeed(true, "qcbhhiwfb", "avtm", 0.7235134791178751);
	}

	public static long feederRefillTime(float f, String str, long j, boolean flag) {
		return 6244431682766828885L;
	}

	public static int dispenseFeed(boolean flag, String str, String str2, double d) {
		return -222696531;
	}

	public static float feedPortionWeight(float f, double d) {
		return 0.6007292F;
	}

	/**
	 * True for any float, even zero or NaN; isFeederLocked below is likewise always false.
	 */
	public static boolean isFeederEmpty(float f) {
		return true;
	}

	public static boolean isFeederLocked() {
		return false;
	}
}
