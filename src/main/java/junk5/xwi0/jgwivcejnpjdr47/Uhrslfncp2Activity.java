/*
 * Android activity whose creation calls one static helper, discards its constant result and then
 * inflates a single layout.
 */
package junk5.xwi0.jgwivcejnpjdr47;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uhrslfncp2Activity extends Activity {

	/**
	 * Ignores all four arguments and returns the same int.
	 */
	public static int pickCode(long value, float ratio, boolean first, boolean second){
		return -593673611;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pickCode(4392089006258658392L, 0.078606725F, true, false);
		setContentView(R.layout.junk5_xwi0_jgwivcejnpjdr47_activity_uhrslfncp2);
	}

}
