/*
 * Activity that inflates its own layout on creation; its static helpers return fixed literals
 * whatever arguments they receive and share no state.
 */
package junk3.wx5.vbcuwbun48;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bjhcdfml6Activity extends Activity {

	public static float scale(float a, float b) {
		return 0.9374587f;
	}

	public static String label(long a, long b) {
		return "nkvx";
	}

	public static void reset() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run first; Activity throws SuperNotCalledException if it is skipped.
		super.onCreate(savedInstanceState);
		label(6435702281415431919l, -9208949078275779293l);
		setContentView(R.layout.junk3_wx5_vbcuwbun48_activity_bjhcdfml6);
	}
}
