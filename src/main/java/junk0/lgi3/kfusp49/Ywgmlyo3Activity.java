/*
 * After inflating its layout, onCreate calls adjustLevel and ignores the float it returns; every
 * helper returns a fixed number regardless of its arguments.
 */
package junk0.lgi3.kfusp49;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ywgmlyo3Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		setContentView(R.layout.junk0_lgi3_kfusp49_activity_ywgmlyo3);
	

	
		adjustLevel(0.33368623160307076, false, 0.82308424f);
	}
	public static float adjustLevel (double input, boolean score, float count) 
	{
		return 0.9644268f;
	}
	public static double getDefaultGain () 
	{
		return 0.3433735376324114;
	}
	public static float sumWindow (double total, double diff, long extra) 
	{
		return 0.49956185f;
	}
	/**
	 * Returns a float constant, not a truth value, for every image and mode pair.
	 */
	public static float isCompatible (boolean image, boolean mode) 
	{
		return 0.7359258f;
	}
}
