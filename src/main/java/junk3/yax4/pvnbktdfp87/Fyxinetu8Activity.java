/*
 * Activity that calls compute before inflating its layout; clear is empty, while stamp and compute
 * return constants that do not depend on their arguments.
 */
package junk3.yax4.pvnbktdfp87;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fyxinetu8Activity extends Activity {

	public static long stamp(double a, String b, boolean c) {
		return -9065543562922982409l;
	}

	public static double compute(float a, long b, String c) {
		return 0.6314475500455027;
	}

	public static void clear() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		compute(0.030758917f, -527687320104158868l, "nts");
		setContentView(R.layout.junk3_yax4_pvnbktdfp87_activity_fyxinetu8);
	}
}
