/*
 * Calls broodWarmth with literal values and discards its float before inflating the layout; both
 * helpers return fixed numbers and read none of their parameters.
 */
package junk1.lmjkk6.euyboagsbddniw16;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Neiwhxtp1Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		broodWarmth(0.522627233431081, 0.25193858F, 1470222222844711714L);
		setContentView(R.layout.junk1_lmjkk6_euyboagsbddniw16_activity_neiwhxtp1);
	}

	public static float broodWarmth(double d, float f, long j) {
		return 0.8901853F;
	}

	/**
	 * The str parameter is never read, so null is accepted.
	 */
	public static double broodStatus(String str) {
		return 0.5386210430395993;
	}
}
