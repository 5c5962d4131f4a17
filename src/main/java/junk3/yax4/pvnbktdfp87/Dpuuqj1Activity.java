/*
 * Activity that sets its layout and then calls measure, which returns one fixed float whatever
 * string and number it is given.
 */
package junk3.yax4.pvnbktdfp87;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dpuuqj1Activity extends Activity {

	public static float measure(String a, long b) {
		return 0.04254037f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk3_yax4_pvnbktdfp87_activity_dpuuqj1);
		measure("ljdpmedxi", 316337955380446692l);
	}
}
