/*
 * Shows one screen by inflating its layout in onCreate; nothing in this class calls the static
 * helper below it.
 */
package junk1.iyj7.ogtccaubtgjn1;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jimntqq6Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk1_iyj7_ogtccaubtgjn1_activity_jimntqq6);
	}

	/**
	 * Returns the same constant for any label, flags, enabled and level, so a null label is
	 * accepted.
	 */
	public static int codeForLabel(String label, int flags, boolean enabled, float level) {
		return -113260567;
	}
}
