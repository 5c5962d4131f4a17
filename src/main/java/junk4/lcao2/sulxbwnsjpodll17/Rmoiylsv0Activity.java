/*
 * Activity that calls a seed-mixing helper, drops its result and inflates its layout; each static
 * helper returns one fixed value or does nothing, and they share no state.
 */
package junk4.lcao2.sulxbwnsjpodll17;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rmoiylsv0Activity extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mixSeeds(-5373079909310199944L, -2082893740236765480L, -7178848116894332965L);

		setContentView(R.layout.junk4_lcao2_sulxbwnsjpodll17_activity_rmoiylsv0);

	}
	
	public static boolean isWithinRange(boolean skip, int result, double b2,
			double left) {
		
		return true;
	}
	
	/**
	 * The three seeds are not combined; the same long comes back for any input.
	 */
	public static long mixSeeds(long givenSeed1, long givenSeed2, long givenSeed3) {
		
		return -5227158390184502107L;
	}
	
	public static String getLabel() {
		
		return "qkifvy";
	}
	
	public static void resetState() {
		
		
	}
	
	/**
	 * Null or empty strings give the same constant as any other input.
	 */
	public static long hashKey(String string, double input2) {
		
		return 3891590148646860747L;
	}
	
	
}
