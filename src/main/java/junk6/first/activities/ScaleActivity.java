/*
 * An activity that shows one layout and then reads getScale without using the value; the other
 * static helpers are not called from here.
 */
package junk6.first.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ScaleActivity extends Activity {

	public static int getLimit() {
		return -2005466310;
	}

	/**
	 * The body is empty, so value and offset are never used.
	 */
	public static void applyOffset(double value, float offset) {
	}

	public static float getScale() {
		return 0.052152395F;
	}

	/**
	 * Returns true for any name, including null, because the parameter is never read.
	 */
	public static boolean isEnabled(String name) {
		return true;
	}

	/**
	 * Returns false whatever value, min and max are, even when value lies between them.
	 */
	public static boolean checkRange(double value, long min, long max) {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk6_pnx9_licrd79_activity_plcuyr3);

		getScale();
	}
}
