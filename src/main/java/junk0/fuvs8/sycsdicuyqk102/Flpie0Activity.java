/*
 * Shows a layout-backed screen after calling readOffset, whose fixed float is discarded; the other
 * helpers return constants or, for setLimits, do nothing at all.
 */
package junk0.fuvs8.sycsdicuyqk102;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Flpie0Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		readOffset();
		setContentView(R.layout.junk0_fuvs8_sycsdicuyqk102_activity_flpie0);
	

	}
	public static long calculateScore (String timestamp, double mode, double offset, boolean label) 
	{
		return -4030394675583000253l;
	}
	public static float getThreshold () 
	{
		return 0.47239745f;
	}
	public static double buildKey (String key, String maxLength, long min) 
	{
		return 0.05896158863630385;
	}
	public static float readOffset () 
	{
		return 0.25217938f;
	}
	/**
	 * Accepts any pair, including min greater than max, and stores nothing.
	 */
	public static void setLimits (int min, int max) 
	{
	}
}
