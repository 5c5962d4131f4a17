/*
 * Calls moultCycleCount and throws away its int, then inflates the layout; the method returns one
 * constant whatever flag, string or double is passed.
 */
package junk1.lmjkk6.euyboagsbddniw16;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Oeook6Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		moultCycleCount(true, "ipa", 0.23129919232501872);
		setContentView(R.layout.junk1_lmjkk6_euyboagsbddniw16_activity_oeook6);
	}

	public static int moultCycleCount(boolean flag, String str, double d) {
		return -115384183;
	}
}
