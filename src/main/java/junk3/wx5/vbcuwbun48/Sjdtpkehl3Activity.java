/*
 * Activity that, on creation, calls formatLabel and then inflates its layout; both static helpers
 * return fixed literals and keep no state.
 */
package junk3.wx5.vbcuwbun48;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sjdtpkehl3Activity extends Activity {

	public static long seedFrom(double a, String b, float c) {
		return -4756646296160701326l;
	}

	public static String formatLabel(int a, double b, int c, boolean d) {
		return "jhkpkucyx";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Required first; Activity throws SuperNotCalledException if it is skipped.
		super.onCreate(savedInstanceState);
		formatLabel(-675094729, 0.5294595513491441, 445612467, true);
		setContentView(R.layout.junk3_wx5_vbcuwbun48_activity_sjdtpkehl3);
	}
}
