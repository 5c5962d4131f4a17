/*
 * Activity that calls delay and then shows its layout on creation; the five static helpers hold no
 * state, and each returns a fixed literal regardless of arguments.
 */
package junk3.yax4.pvnbktdfp87;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hmuuldr2Activity extends Activity {

	public static String summarize(double a, float b, String c, double d) {
		return "hpkbsrv";
	}

	public static long delay() {
		return 8877578650841194619l;
	}

	public static boolean isEnabled() {
		return false;
	}

	public static String prefix() {
		return "asu";
	}

	public static String suffix(float a, float b, float c) {
		return "bsf";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// delay returns a number and does not pause.
		delay();
		setContentView(R.layout.junk3_yax4_pvnbktdfp87_activity_hmuuldr2);
	}
}
