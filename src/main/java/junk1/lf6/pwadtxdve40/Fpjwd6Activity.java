/*
 * Inflates one layout on creation after calling flockHealthScore and discarding its double; all
 * three static helpers return fixed values whatever arguments they get, so their outputs never
 * vary.
 */
package junk1.lf6.pwadtxdve40;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fpjwd6Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		flockHealthScore(false, "yxogfsrla", true);
		setContentView(R.layout.junk1_lf6_pwadtxdve40_activity_fpjwd6);
	}

	public static double flockHealthScore(boolean flag, String str, boolean otherFlag) {
		return 0.13802948013518535;
	}

	/**
	 * None of the parameters is read, so a null str is accepted.
	 */
	public static String flockStatusLabel(int i, String str, boolean flag, int i2) {
		return "soqtwaopq";
	}

	public static float flockAgeRatio(long j, long j2) {
		return 0.5863696F;
	}
}
