/*
 * Activity that inflates its layout and then calls offset; update is empty, and offset and header
 * return fixed literals regardless of input.
 */
package junk3.wx5.vbcuwbun48;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tyraoeb7Activity extends Activity {

	public static void update(boolean a, int b, double c) {
	}

	public static long offset(long a, long b, String c) {
		return -2182342384239693106l;
	}

	public static String header(float a, int b, long c, String d) {
		return "rmrxchj";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk3_wx5_vbcuwbun48_activity_tyraoeb7);
		// offset yields the same value for any arguments.
		offset(-2252688272460771976l, 8788343181078062819l, "qhikvcq");
	}
}
