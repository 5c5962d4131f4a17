/*
 * Activity that calls baseline and then inflates its layout; adjust and prepare have empty bodies,
 * and blend, check and baseline return constants whatever their inputs.
 */
package junk3.yax4.pvnbktdfp87;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lprvejg3Activity extends Activity {

	public static float blend(float a, int b, double c, long d) {
		return 0.48408818f;
	}

	public static void adjust(long a, double b, int c) {
	}

	public static void prepare() {
	}

	public static boolean check(double a, long b, float c, double d) {
		// Returns true for any input, including NaN values.
		return true;
	}

	public static double baseline() {
		return 0.33296826017594505;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		baseline();
		setContentView(R.layout.junk3_yax4_pvnbktdfp87_activity_lprvejg3);
	}
}
