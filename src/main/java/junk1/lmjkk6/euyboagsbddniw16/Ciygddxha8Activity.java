/*
 * Calls setPerchLight, which has an empty body, before inflating the layout; perchLightMode
 * returns the same string for any arguments and is not called in this class.
 */
package junk1.lmjkk6.euyboagsbddniw16;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ciygddxha8Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPerchLight(1991134948, "axerywghfn", "oorluaoo");
		setContentView(R.layout.junk1_lmjkk6_euyboagsbddniw16_activity_ciygddxha8);
	}

	public static void setPerchLight(int i, String str, String str2) {
	}

	public static String perchLightMode(float f, double d, boolean flag, double d2) {
		return "whivti";
	}
}
