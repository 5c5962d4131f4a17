/*
 * onCreate calls the empty applyOffset before setting its content view, so the screen depends only
 * on the layout resource; the two other helpers return fixed values.
 */
package junk0.ebt7.whwknfbqbkew28;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wovhjg2Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		applyOffset(0.6063750059003271, -649081889, "fjd");
		setContentView(R.layout.junk0_ebt7_whwknfbqbkew28_activity_wovhjg2);
	

	}
	public static double measureDelay (boolean content, long threshold) 
	{
		return 0.46633321938131334;
	}
	public static void applyOffset (double height, int width, String content) 
	{
	}
	/**
	 * No argument is read, so this returns false for every input.
	 */
	public static boolean validateInput (String mode, int options, long direction, double element) 
	{
		return false;
	}

}
