/*
 * An activity that calls isVisible with literal values, ignores the result, and then shows its
 * layout; each static method returns a constant.
 */
package junk6.third.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class VisibilityActivity extends Activity {

	public static boolean isVisible(float alpha, double scale, float offset) {
		return true;
	}

	/**
	 * Returns true for any start and end, reversed or equal ones included.
	 */
	public static boolean isReachable(long start, long end) {
		return true;
	}

	public static String formatText(String text, double scale) {
		return "tqer";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		isVisible(0.8656776F, 0.4932364222432103, 0.90813327F);

		setContentView(R.layout.junk6_ruk1_iuegfqve8_activity_sltad3);
	}
}
