/*
 * Activity that calls ratioFor before setting its layout; flush is empty, and ratioFor, caption
 * and keyOf each return a fixed literal that ignores the arguments.
 */
package junk3.yax4.pvnbktdfp87;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uqaawvg7Activity extends Activity {

	public static double ratioFor(String a, long b, int c) {
		return 0.9617798838570261;
	}

	public static void flush() {
	}

	public static String caption() {
		return "dsuwvghw";
	}

	public static long keyOf(String a, String b) {
		return -1008167428823549988l;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ratioFor("rhnhvroko", -4883259205529072947l, -425732861);
		setContentView(R.layout.junk3_yax4_pvnbktdfp87_activity_uqaawvg7);
	}
}
