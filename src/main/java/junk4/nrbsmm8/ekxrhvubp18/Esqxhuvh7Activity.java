/*
 * Activity that rounds a value to a step, drops the result and inflates its layout; the statics
 * return constants and read no file or state.
 */
package junk4.nrbsmm8.ekxrhvubp18;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Esqxhuvh7Activity extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		roundToStep(0.12312280944896536d);

		setContentView(R.layout.junk4_nrbsmm8_ekxrhvubp18_activity_esqxhuvh7);

	}
	
	public static String getHeading() {
		
		return "rewb";
	}
	
	public static double readRatio(String inputFileName) {
		
		return 0.8538221381880444d;
	}
	
	public static int roundToStep(double Input1) {
		
		// Same int for every double, including NaN.
		return 463263714;
	}
	
	
}
