/*
 * Activity that calls rank and then sets its layout on creation; labelFor, rank, serial, token and
 * gain each return one fixed literal, whatever arguments they receive, and keep no state.
 */
package junk3.yax4.pvnbktdfp87;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ygeyl4Activity extends Activity {

	public static String labelFor(int a) {
		return "gtkrgqwc";
	}

	public static int rank(double a, long b) {
		return 907970265;
	}

	public static long serial(int a) {
		return 5017142448606042237l;
	}

	public static long token(float a, float b, String c) {
		return -573243033851794606l;
	}

	public static float gain(float a, boolean b) {
		return 0.7619362f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rank(0.21507659536822343, -192531765564539726l);
		setContentView(R.layout.junk3_yax4_pvnbktdfp87_activity_ygeyl4);
	}
}
