/*
 * Shows one screen from a layout resource after calling a static helper whose fixed int result
 * onCreate discards.
 */
package junk1.iyj7.ogtccaubtgjn1;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Argfvacin7Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		codeForFlag(false);
		setContentView(R.layout.junk1_iyj7_ogtccaubtgjn1_activity_argfvacin7);
	}

	public static int codeForFlag(boolean enabled) {
		return -61112943;
	}
}
