/*
 * Activity that computes a score, discards it, then inflates its layout; the score is one constant
 * for any three inputs.
 */
package junk4.nrbsmm8.ekxrhvubp18;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Epkskao5Activity extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		calculateScore(1089790980, 0.10818565F, 0.6720260182295805d);

		setContentView(R.layout.junk4_nrbsmm8_ekxrhvubp18_activity_epkskao5);

	}
	
	public static int calculateScore(int input1, float input2, double input3) {
		
		// No arithmetic touches the inputs, so large values cannot overflow.
		return 1562441901;
	}
	
	
}
