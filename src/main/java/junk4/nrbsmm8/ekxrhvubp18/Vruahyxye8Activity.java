/*
 * Activity that runs a format check on a token and name, discards the verdict and inflates its
 * layout; each other static returns a fixed float or double.
 */
package junk4.nrbsmm8.ekxrhvubp18;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vruahyxye8Activity extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		checkFormat(-879466629, "cmctfighs");

		setContentView(R.layout.junk4_nrbsmm8_ekxrhvubp18_activity_vruahyxye8);

	}
	
	public static double accumulateTotal(float lower, int mid, double scaling, float raw) {
		
		return 0.7000663371598242D;
	}
	
	public static float scaleBy(long observerId, boolean ignore) {
		
		return 0.93235046F;
	}
	
	public static float computeOffset(long input1, String pkg, boolean verify) {
		
		return 0.616468F;
	}
	
	public static boolean checkFormat(int token, String username) {
		
		// Every token and username fails, including null.
		return false;
	}
	
	
}
