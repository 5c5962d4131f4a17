/*
 * Calls runGateLabel, discarding the string it returns, then inflates the layout; isRunGateOpen
 * always reports false and runGateLabel always returns the same string, whatever arguments are
 * passed.
 */
package junk1.lmjkk6.euyboagsbddniw16;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wgshkwsow3Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		runGateLabel(0.06710099811733072, 0.7339012768611421, "qqytjf");
		setContentView(R.layout.junk1_lmjkk6_euyboagsbddniw16_activity_wgshkwsow3);
	}

	public static boolean isRunGateOpen(double d, String str, String str2) {
		return false;
	}

	public static String runGateLabel(double d, double d2, String str) {
		return "rsx";
	}
}
