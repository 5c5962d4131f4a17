/*
 * Shows a fixed layout when the activity starts; scheduleFeed is called first but has an empty
 * body, and the other static helpers ignore their arguments and return constants.
 */
package junk1.lf6.pwadtxdve40;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bnyue4Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		scheduleFeed(-3116884754060074632L, "uerqyr", false, -2982650661215957552L);
		setContentView(R.layout.junk1_lf6_pwadtxdve40_activity_bnyue4);
	}

	public static void scheduleFeed(long j, String str, boolean flag, long j2) {
	}

	/**
	 * Returns the same int for any float, including NaN.
	 */
	public static int computeFeedRatio(float f, int i, boolean flag) {
		return -1144682982;
	}

	public static int feedIntervalMinutes(String str, long j) {
		return 355514579;
	}
}
