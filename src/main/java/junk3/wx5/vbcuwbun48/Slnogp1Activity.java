/*
 * Activity that calls limit and then shows its layout when created; fraction, isReady and limit
 * each return one constant, so their arguments never affect the outcome.
 */
package junk3.wx5.vbcuwbun48;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Slnogp1Activity extends Activity {

	public static double fraction(boolean a, String b, long c) {
		return 0.7017297234106532;
	}

	public static boolean isReady(double a, int b, String c, int d) {
		return false;
	}

	public static int limit(float a, int b, float c, boolean d) {
		return 280632237;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		limit(0.43945193f, 884762714, 0.31203103f, false);
		setContentView(R.layout.junk3_wx5_vbcuwbun48_activity_slnogp1);
	}
}
