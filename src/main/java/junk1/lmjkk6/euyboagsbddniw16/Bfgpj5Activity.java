/*
 * onCreate just inflates the layout; henHouseCapacity returns one fixed long and is not called
 * here.
 */
package junk1.lmjkk6.euyboagsbddniw16;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bfgpj5Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk1_lmjkk6_euyboagsbddniw16_activity_bfgpj5);
	}

	/**
	 * Takes no input, so the value never varies.
	 */
	public static long henHouseCapacity() {
		return 5947412987980138276L;
	}
}
