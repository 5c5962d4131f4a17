/*
 * Calls labelForMix with fixed arguments before inflating its layout and ignores the String it
 * returns, which is the same for any input.
 */
package junk1.klns9.dkkevmwckg91;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kstkknkic8Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		labelForMix(-1950410854, -2759798074977917517L, "arhv", 0.873639F);
		setContentView(R.layout.junk1_klns9_dkkevmwckg91_activity_kstkknkic8);
	}

	public static String labelForMix(int mass, long limit, String rate, float tag) {
		return "pfjug";
	}
}
