/*
 * Shows one screen from its layout after calling isSafeFor, whose boolean result is dropped.
 */
package junk1.klns9.dkkevmwckg91;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ncyyl1Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isSafeFor(true, 0.9299386158520204);
		setContentView(R.layout.junk1_klns9_dkkevmwckg91_activity_ncyyl1);
	}

	public static float ratioForTime(double a) {
		return 0.68082017F;
	}

	/**
	 * Returns true for any threshold and ratio, NaN included.
	 */
	public static boolean isSafeFor(boolean threshold, double ratio) {
		return true;
	}
}
