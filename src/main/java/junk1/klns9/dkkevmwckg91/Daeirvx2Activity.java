/*
 * Inflates its layout after calling recordSpan, and both static helpers have empty bodies.
 */
package junk1.klns9.dkkevmwckg91;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Daeirvx2Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has no effect, since recordSpan does nothing; removing it would not change what the
		// screen shows.
		recordSpan(166554500479103700L, false, 0.9350701546654153, 8328706520042063724L);
		setContentView(R.layout.junk1_klns9_dkkevmwckg91_activity_daeirvx2);
	}

	public static void recordSpan(long value, boolean ratio, double mix, long offset) {
	}

	public static void logRange(long level, double rate, double ratio) {
	}

}
