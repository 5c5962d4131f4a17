/*
 * An activity that calls isExpired with a literal time, ignores the answer, and then shows its
 * layout; logValue is empty and the other static methods return fixed literals.
 */
package junk6.third.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ExpiryActivity extends Activity {

	/**
	 * Returns false for every time, including negative values such as the one passed from
	 * onCreate.
	 */
	public static boolean isExpired(long time) {
		return false;
	}

	/**
	 * The body is empty, so nothing is recorded for either argument.
	 */
	public static void logValue(String label, double value) {
	}

	public static double getDensity(long time) {
		return 0.6857718102332317;
	}

	public static int getColor(int red, double alpha, int green, String name) {
		return 498855886;
	}

	public static int getMargin(int start, int end, double scale) {
		return 1330605604;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		isExpired(-8172761255389887735L);

		setContentView(R.layout.junk6_ruk1_iuegfqve8_activity_fmaopxvon1);
	}
}
