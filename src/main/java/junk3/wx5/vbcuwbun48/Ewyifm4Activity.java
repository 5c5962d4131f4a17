/*
 * Activity that shows its own layout when created, after a call to count; setLevel does nothing,
 * and the other static helpers return fixed literals regardless of input.
 */
package junk3.wx5.vbcuwbun48;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ewyifm4Activity extends Activity {

	public static void setLevel(int a) {
	}

	public static int count(long a) {
		return -1196135479;
	}

	public static boolean isValid(String a, double b, double c) {
		return true;
	}

	public static String describe(float a, boolean b, long c) {
		return "qcsvixtelr";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		count(-985287812602613058l);
		setContentView(R.layout.junk3_wx5_vbcuwbun48_activity_ewyifm4);
	}
}
