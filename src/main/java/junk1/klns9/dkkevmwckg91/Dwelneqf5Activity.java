/*
 * Only inflates its layout in onCreate. Its static helpers each return one constant, a float,
 * boolean, String or int, without reading any argument.
 */
package junk1.klns9.dkkevmwckg91;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dwelneqf5Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk1_klns9_dkkevmwckg91_activity_dwelneqf5);
	}

	public static float weightForFlag(boolean enabled) {
		return 0.12839347F;
	}

	/**
	 * Returns true for every input, so callers get no filtering from it.
	 */
	public static boolean isAllowedFor(long ratio, boolean code, float offset) {
		return true;
	}

	public static String titleText() {
		return "yermvmquv";
	}

	public static int codeForRate(double delta) {
		return -231543864;
	}

	public static float scoreForBlend(float level, double gain, boolean threshold) {
		return 0.83713746F;
	}
}
