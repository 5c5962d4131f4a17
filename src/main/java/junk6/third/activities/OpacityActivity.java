/*
 * An activity that reads getOpacity, discards it, and then shows its layout; every static method
 * returns a fixed literal and none is affected by its arguments.
 */
package junk6.third.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class OpacityActivity extends Activity {

	public static double getRadius() {
		return 0.6571133992806611;
	}

	public static int getOffsetIndex(long start, String name, long end) {
		return 896217890;
	}

	public static long getDuration() {
		return -1171615503391429268L;
	}

	public static double getOpacity() {
		return 0.9539839305054089;
	}

	/**
	 * Returns this string for any text, null included, because the parameter is never read.
	 */
	public static String getHint(String text) {
		return "ciyuqane";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getOpacity();

		setContentView(R.layout.junk6_ruk1_iuegfqve8_activity_wbjtqhqu0);
	}
}
