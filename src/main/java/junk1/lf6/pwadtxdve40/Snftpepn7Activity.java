/*
 * Inflates a fixed layout after calling nestBoxFillRatio and discarding the double it returns; the
 * remaining helpers keep no state, ignore every argument and return constants, and emptyNestBox
 * does nothing.
 */
package junk1.lf6.pwadtxdve40;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Snftpepn7Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		nestBoxFillRatio();
		setContentView(R.layout.junk1_lf6_pwadtxdve40_activity_snftpepn7);
	}

	public static double nestBoxFillRatio() {
		return 0.3889727174137143;
	}

	public static float nestBoxTemperature(float f, boolean flag) {
		return 0.83216506F;
	}

	public static long nestBoxLastVisit(float f, long j) {
		return 674120152398379927L;
	}

	public static void emptyNestBox(int i) {
	}

	/**
	 * Any j, including a negative one, yields the same long.
	 */
	public static long nestBoxIdleTime(long j) {
		return 8951738161636371683L;
	}
}
