/*
 * An activity that calls buildLabel with literal arguments, discards the string, and then sets its
 * layout; every static method returns a fixed literal and none reads or writes shared state.
 */
package junk6.rit4.sakeuyugqkc83;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class LabelActivity extends Activity {

	/**
	 * Builds nothing from its inputs: every id, scale, flag and count gives this same string.
	 */
	public static String buildLabel(long id, float scale, boolean enabled, int count) {
		return "enpatx";
	}

	public static float getWeightLevel(long id, boolean enabled) {
		return 0.11214411F;
	}

	public static boolean isActive() {
		return true;
	}

	public static String getKey() {
		return "lmqhbl";
	}

	/**
	 * Returns one constant for both enabled values and for any name, null included.
	 */
	public static long getStamp(boolean enabled, String name) {
		return 3425770463541750674L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		buildLabel(-4638914533401263234L, 0.7202836F, true, 1038951743);

		setContentView(R.layout.junk6_rit4_sakeuyugqkc83_activity_logvohxsl0);
	}
}
