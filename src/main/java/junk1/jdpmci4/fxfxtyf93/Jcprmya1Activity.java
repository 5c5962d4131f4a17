/*
 * Calls limitForCycle before inflating its layout and drops the long result. Both boolean checks
 * return true for any input, and the other helpers return fixed values.
 */
package junk1.jdpmci4.fxfxtyf93;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jcprmya1Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		limitForCycle();
		setContentView(R.layout.junk1_jdpmci4_fxfxtyf93_activity_jcprmya1);
	}

	public static float priceForName(String code) {
		return 0.3088026F;
	}

	public static long limitForCycle() {
		return 4651248351754108762L;
	}

	/**
	 * A null ratio string still yields true, because no argument is read.
	 */
	public static boolean isReadyFor(int count, long level, String ratio) {
		return true;
	}

	public static boolean isValidRate(int slot, double rate) {
		return true;
	}

	public static long totalForCycle() {
		return 4859158339852924698L;
	}
}
