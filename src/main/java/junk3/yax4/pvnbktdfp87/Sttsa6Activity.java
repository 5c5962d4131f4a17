/*
 * Activity that calls configure and then inflates its layout; configure has an empty body, so
 * creation changes no state, and threshold, span and sample return constants regardless of
 * arguments.
 */
package junk3.yax4.pvnbktdfp87;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sttsa6Activity extends Activity {

	public static float threshold(float a, String b) {
		return 0.77347237f;
	}

	public static long span(long a, float b, long c, float d) {
		return -6383785195908113115l;
	}

	public static void configure(int a, double b, double c) {
	}

	public static int sample(long a, int b, boolean c) {
		return -1251999757;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		configure(-295275376, 0.32407447993190275, 0.24445187511947764);
		setContentView(R.layout.junk3_yax4_pvnbktdfp87_activity_sttsa6);
	}
}
