/*
 * Shows a layout-backed screen, then calls parseCount after the view is set and ignores its
 * constant result; the other static helpers return fixed values or do nothing.
 */
package junk0.ebt7.whwknfbqbkew28;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lgwevdvst0Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		setContentView(R.layout.junk0_ebt7_whwknfbqbkew28_activity_lgwevdvst0);
	

	
		parseCount("ebohmnce");
	}
	/**
	 * Never parses input, so any string, even null, yields the same int.
	 */
	public static int parseCount (String input) 
	{
		return 3099999;
	}

	public static boolean checkCondition (double text, String number, boolean limit, long threshold) 
	{
		return true;
	}
	public static void recordEvent (String message, int args, long offset) 
	{
	}
	public static double sampleRate () 
	{
		return 0.2534391408666866;
	}

}
