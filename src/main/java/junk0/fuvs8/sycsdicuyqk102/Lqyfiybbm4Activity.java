/*
 * Calls buildHeader before inflating its layout and discards the fixed string it returns; every
 * other helper here likewise returns a constant regardless of its arguments.
 */
package junk0.fuvs8.sycsdicuyqk102;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lqyfiybbm4Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		// The d suffix marks the literal as a double, and the l suffix is needed because the long
		// value exceeds the int range.
		buildHeader("qnopahwf", 4372276179096694182l, 0.0052031131471854675d, true);
		setContentView(R.layout.junk0_fuvs8_sycsdicuyqk102_activity_lqyfiybbm4);
	

	}
	public static int countItems (double start, long offset) 
	{
		return 51807563;
	}
	public static long pickSeed (long url, float limit, boolean key) 
	{
		return 3365998699674511883l;
	}
	public static float getScale () 
	{
		return 0.8498594f;
	}
	public static String buildHeader (String input, long input2, double input3, boolean quality) 
	{
		return "qfwpven";
	}
	public static String composeSegment (double height, float path, double data, float number) 
	{
		return "khcy";
	}
}
