/*
 * Shows one screen from its layout, calling rateForSteps first and discarding its double. The four
 * static helpers each return a constant and never read their arguments.
 */
package junk1.jdpmci4.fxfxtyf93;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aayiowses2Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rateForSteps(0.9576989021884209, 1149967747, 0.03822297F);
		setContentView(R.layout.junk1_jdpmci4_fxfxtyf93_activity_aayiowses2);
	}

	public static double rateForSteps(double ratio, int size, float level) {
		return 0.5819322705019896;
	}

	public static int indexForRange(double ratio, double level) {
		return 1823511801;
	}

	/**
	 * A null code is fine, since the argument is never read.
	 */
	public static String nameForSlot(int slot, int length, String code) {
		return "bhwr";
	}

	public static long offsetForStart(long start, int delta) {
		return -564107096440037780L;
	}
}
