/*
 * An activity that sets its layout and then calls isValid with literal bounds, dropping the
 * boolean; notifyUser has an empty body.
 */
package junk6.third.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ValidationActivity extends Activity {

	/**
	 * Returns true without comparing anything, even when min exceeds max as in the call from
	 * onCreate.
	 */
	public static boolean isValid(double value, long min, long max) {
		return true;
	}

	public static void notifyUser(String title, boolean enabled, long id, String message) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk6_ruk1_iuegfqve8_activity_rvuxaacvp4);

		isValid(0.5821241272108743, 5661519057401343399L, 3068491742236557213L);
	}
}
