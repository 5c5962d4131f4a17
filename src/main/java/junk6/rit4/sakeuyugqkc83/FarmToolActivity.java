/*
 * An activity that calls applyLevel with literal values and then sets its layout; applyLevel and
 * clearState have empty bodies, while getName and getTimeout return fixed literals.
 */
package junk6.rit4.sakeuyugqkc83;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FarmToolActivity extends Activity {

	public static String getName(int id) {
		return "xhl";
	}

	public static void applyLevel(int level, double factor) {
	}

	public static void clearState() {
	}

	/**
	 * Does no arithmetic on start, end or step, so extreme or reversed values cannot overflow and
	 * give the same constant.
	 */
	public static long getTimeout(long start, long end, float step) {
		return -5163041448242997906L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		applyLevel(2105696426, 0.8605314238560505);

		setContentView(R.layout.junk6_rit4_sakeuyugqkc83_activity_vxjmjqbf6);
	}
}
