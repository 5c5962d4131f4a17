/*
 * Inflates its layout and then calls baseWeight, dropping the float it returns; weightForTicks
 * likewise returns a constant whatever sum it gets.
 */
package junk1.iyj7.ogtccaubtgjn1;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sybcoeiey1Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk1_iyj7_ogtccaubtgjn1_activity_sybcoeiey1);
		baseWeight();
	}

	public static float weightForTicks(long sum) {
		return 0.090118885F;
	}

	public static float baseWeight() {
		return 0.7188282F;
	}
}
