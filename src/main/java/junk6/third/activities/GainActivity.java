/*
 * An activity that calls getGain with literal flags, drops the float, and then sets its layout;
 * getGain and getBias each return a constant for all flag combinations.
 */
package junk6.third.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class GainActivity extends Activity {

	public static float getGain(boolean enabled, boolean strict) {
		return 0.083575785F;
	}

	public static float getBias(long id, boolean enabled, boolean strict) {
		return 0.7843368F;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getGain(true, false);

		setContentView(R.layout.junk6_ruk1_iuegfqve8_activity_kuggdhqqd5);
	}
}
