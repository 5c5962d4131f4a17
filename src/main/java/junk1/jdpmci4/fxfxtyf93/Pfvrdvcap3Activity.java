/*
 * Shows one screen from its layout after calling yieldForMix, whose double result onCreate
 * discards; every static helper returns a fixed number without reading its arguments.
 */
package junk1.jdpmci4.fxfxtyf93;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pfvrdvcap3Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		yieldForMix(0.10704398F, false, 0.7895544F, 1713123261);
		setContentView(R.layout.junk1_jdpmci4_fxfxtyf93_activity_pfvrdvcap3);
	}

	public static double biasValue() {
		return 0.13831397346081242;
	}

	public static double yieldForMix(float mass, boolean enabled, float offset, int window) {
		return 0.7860222952822561;
	}

	/**
	 * Returns the same float even for a null code or a negative length.
	 */
	public static float shareForKey(String code, int length) {
		return 0.4847002F;
	}
}
