/*
 * An activity that calls getDelay with literal arguments, discards the long it returns, and then
 * shows its layout; getAlpha returns a constant and is not called here.
 */
package junk6.third.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class DelayActivity extends Activity {

	public static long getDelay(double factor, int count, boolean enabled) {
		return 6317839921029230601L;
	}

	public static float getAlpha() {
		return 0.13350505F;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getDelay(0.8083518663077996, 994713716, false);

		setContentView(R.layout.junk6_ruk1_iuegfqve8_activity_anolbbgws2);
	}
}
