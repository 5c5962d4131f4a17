/*
 * Calls isPrimed before inflating its layout and drops the boolean. The other helpers return fixed
 * strings or, for resetState, do nothing.
 */
package junk1.klns9.dkkevmwckg91;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jvijrmlyr3Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isPrimed(true);
		setContentView(R.layout.junk1_klns9_dkkevmwckg91_activity_jvijrmlyr3);
	}

	public static String tagForLevel(float delta) {
		return "logkqcufv";
	}

	public static String nameForTick(long value) {
		return "kyvuqfmi";
	}

	public static void resetState() {
	}

	/**
	 * Yields true whether gain is true or false.
	 */
	public static boolean isPrimed(boolean gain) {
		return true;
	}

	public static String hintText() {
		return "kbwvlg";
	}
}
