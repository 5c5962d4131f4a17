/*
 * Calls ceilingValue and then inflates its layout, ignoring the returned double. The other static
 * helpers each return one constant int, String or float, whatever they are passed.
 */
package junk1.jdpmci4.fxfxtyf93;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pgxpaebj5Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ceilingValue();
		setContentView(R.layout.junk1_jdpmci4_fxfxtyf93_activity_pgxpaebj5);
	}

	public static int offsetForIndex(int start) {
		return -409250327;
	}

	public static double ceilingValue() {
		return 0.4012436426853916;
	}

	/**
	 * Accepts a null name, as the argument is not read.
	 */
	public static String tagForCode(int length, String name, boolean active) {
		return "fceevxm";
	}

	public static int seedValue() {
		return 1320880088;
	}

	public static float ratioForTag(boolean active, long slot, String level, boolean flag) {
		return 0.59986156F;
	}
}
