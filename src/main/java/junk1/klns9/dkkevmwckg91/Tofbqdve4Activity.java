/*
 * Calls scaleForInput before inflating its layout and ignores the double it returns. All three
 * static helpers return fixed values, whatever they are passed.
 */
package junk1.klns9.dkkevmwckg91;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tofbqdve4Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		scaleForInput(0.4709255040295859);
		setContentView(R.layout.junk1_klns9_dkkevmwckg91_activity_tofbqdve4);
	}

	public static int countForFlag(boolean gain) {
		return -1568262897;
	}

	/**
	 * A null code is accepted because it is never read.
	 */
	public static int codeForSpan(float delta, double ceiling, String code) {
		return -732790714;
	}

	public static double scaleForInput(double limit) {
		return 0.7101746203683215;
	}
}
