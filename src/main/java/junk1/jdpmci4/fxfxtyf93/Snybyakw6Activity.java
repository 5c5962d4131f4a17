/*
 * Inflates its layout and then calls applyPulse, whose empty body makes the call have no effect.
 */
package junk1.jdpmci4.fxfxtyf93;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Snybyakw6Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk1_jdpmci4_fxfxtyf93_activity_snybyakw6);
		applyPulse(0.61902344F, -5639844148045284672L);
	}

	/**
	 * Does nothing with seed or end.
	 */
	public static void applyPulse(float seed, long end) {
	}

}
