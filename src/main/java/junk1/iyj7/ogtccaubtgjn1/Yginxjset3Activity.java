/*
 * Calls sumForPair with two fixed strings before inflating its layout and drops the double it
 * returns.
 */
package junk1.iyj7.ogtccaubtgjn1;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yginxjset3Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sumForPair("kqiksw", "gnjxvh", 0.4536875468660372, false);
		setContentView(R.layout.junk1_iyj7_ogtccaubtgjn1_activity_yginxjset3);
	}

	/**
	 * Returns false for every argument, so no ordering of start and end is checked.
	 */
	public static boolean checkWindowOpen(long start, long end, double ratio, float level) {
		return false;
	}

	public static double sumForPair(String a, String b, double ratio, boolean enabled) {
		return 0.023438408081527973;
	}
}
