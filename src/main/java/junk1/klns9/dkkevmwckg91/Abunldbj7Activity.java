/*
 * Shows one screen from its layout after calling stampForLevel, whose long result is discarded;
 * that helper returns the same value for any rate and ratio.
 */
package junk1.klns9.dkkevmwckg91;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Abunldbj7Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		stampForLevel(0.9137075F, -1709726395);
		setContentView(R.layout.junk1_klns9_dkkevmwckg91_activity_abunldbj7);
	}

	public static long stampForLevel(float rate, int ratio) {
		return 1849510546941371018L;
	}
}
