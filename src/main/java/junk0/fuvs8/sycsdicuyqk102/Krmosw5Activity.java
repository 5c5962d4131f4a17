/*
 * onCreate calls nothing besides super.onCreate and setContentView; the static helpers each return
 * a fixed value without reading their arguments.
 */
package junk0.fuvs8.sycsdicuyqk102;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Krmosw5Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		setContentView(R.layout.junk0_fuvs8_sycsdicuyqk102_activity_krmosw5);
	}
	public static float computeOffset (String method, double type, int length) 
	{
		return 0.15895236f;
	}
	public static boolean isVisible (float columnIndex, boolean input) 
	{
		return false;
	}
	public static boolean shouldRetry (float link, double count, String message) 
	{
		return false;
	}
	/**
	 * Returns a negative constant, so a loop of the form i < getMaxRetries() starting at zero
	 * would not execute even once.
	 */
	public static int getMaxRetries () 
	{
		return -1498211806;
	}
	public static String formatTag (float app, double request, int min) 
	{
		return "xwuphqhbky";
	}
}
