/*
 * Calls clutchSizeEstimate and ignores its double before setting the layout; clutchInterval
 * returns a fixed long, recordClutch does nothing, and none of the helpers reads its arguments or
 * keeps state.
 */
package junk1.lmjkk6.euyboagsbddniw16;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Smwjtugyf4Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		clutchSizeEstimate(-838562341, 0.116810024F, -4500134103937358679L, true);
		setContentView(R.layout.junk1_lmjkk6_euyboagsbddniw16_activity_smwjtugyf4);
	}

	public static double clutchSizeEstimate(int i, float f, long j, boolean flag) {
		return 0.032940344449965075;
	}

	public static long clutchInterval(float f) {
		return -1950898918545383466L;
	}

	public static void recordClutch(boolean flag, double d, float f) {
	}
}
