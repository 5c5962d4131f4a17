/*
 * Inflates its layout in onCreate and then calls mixOffset, discarding the fixed long it returns;
 * the remaining helpers each ignore their parameters and return a constant or nothing.
 */
package junk0.ebt7.whwknfbqbkew28;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nctmojaji4Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		setContentView(R.layout.junk0_ebt7_whwknfbqbkew28_activity_nctmojaji4);
	

	
		mixOffset(-8372802520767817801l, 0.9023745f, 0.93316966f);
	}
	public static double blendWeight (float data, long offset, float precision, long window) 
	{
		return 0.1125871341691902;
	}
	public static long mixOffset (long element, float amount, float normalization) 
	{
		return -4701724533813658031l;
	}
	public static boolean isInRange (int context, long timeout, long size, int state) 
	{
		return true;
	}
	/**
	 * Has an empty body, so a call with any ids or content, null included, changes no state.
	 */
	public static void logMessage (long id, long userId, String content) 
	{
	}

}
