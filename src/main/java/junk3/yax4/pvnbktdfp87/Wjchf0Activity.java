/*
 * Activity that calls origin, which returns a fixed long, and then inflates its layout during
 * creation.
 */
package junk3.yax4.pvnbktdfp87;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wjchf0Activity extends Activity {

	public static long origin() {
		return 235715067572814923l;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		origin();
		setContentView(R.layout.junk3_yax4_pvnbktdfp87_activity_wjchf0);
	}
}
