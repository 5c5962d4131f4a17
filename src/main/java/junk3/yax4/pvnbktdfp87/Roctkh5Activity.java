/*
 * Activity that only calls super.onCreate and sets its layout; none of its static helpers runs
 * during creation, and each returns a fixed literal, with wrap ignoring both arguments.
 */
package junk3.yax4.pvnbktdfp87;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Roctkh5Activity extends Activity {

	public static String kind() {
		return "gusk";
	}

	public static int capacity() {
		return 977563715;
	}

	public static String wrap(String a, boolean b) {
		return "nnhsptk";
	}

	public static float opacity() {
		return 0.76248604f;
	}

	public static String title() {
		return "bwnjx";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk3_yax4_pvnbktdfp87_activity_roctkh5);
	}
}
