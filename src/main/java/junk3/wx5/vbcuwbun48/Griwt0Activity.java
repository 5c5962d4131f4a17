/*
 * Activity whose onCreate calls weight and then inflates its layout; log is empty, and pick, tag
 * and weight each return one fixed literal, ignoring their arguments.
 */
package junk3.wx5.vbcuwbun48;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Griwt0Activity extends Activity {

	public static int pick(int a, boolean b, double c) {
		return 162228467;
	}

	public static void log(int a, int b, String c, long d) {
	}

	public static String tag() {
		return "bnum";
	}

	public static double weight(double a) {
		return 0.6468420390048805;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		weight(0.40429478955353837);
		setContentView(R.layout.junk3_wx5_vbcuwbun48_activity_griwt0);
	}
}
