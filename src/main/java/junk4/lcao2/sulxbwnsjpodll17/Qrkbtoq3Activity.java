/*
 * Activity that passes a weight to a helper with an empty body before inflating its layout; the
 * other statics return fixed answers whatever they receive.
 */
package junk4.lcao2.sulxbwnsjpodll17;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qrkbtoq3Activity extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		applyWeight(0.7349415930958845d);

		setContentView(R.layout.junk4_lcao2_sulxbwnsjpodll17_activity_qrkbtoq3);

	}
	
	/**
	 * Every combination of arguments is reported as within bounds.
	 */
	public static boolean checkBounds(long observerId, double upperBond, boolean isBounded,
			long observerId2) {
		
		return true;
	}
	
	public static double computeRate(int offset) {
		
		return 0.756600793655074d;
	}
	
	public static void applyWeight(double weight) {
		
		
	}
	
	
}
