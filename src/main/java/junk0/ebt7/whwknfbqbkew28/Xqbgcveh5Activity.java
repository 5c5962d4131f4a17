/*
 * Sets up one screen from its layout after calling estimateCost, whose constant double is ignored;
 * each helper returns a fixed number unrelated to its arguments.
 */
package junk0.ebt7.whwknfbqbkew28;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xqbgcveh5Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		// The long literals carry an l suffix because they exceed the int range.
		estimateCost(0.3945203832103562d, 1692310171, -7466507271589543552l, -90340076101112230l);
		setContentView(R.layout.junk0_ebt7_whwknfbqbkew28_activity_xqbgcveh5);
	

	}
	public static double estimateCost (double data, int factor, long first, long userId) 
	{
		return 0.6518963017827318;
	}
	public static int getBaseIndex () 
	{
		return -1704421850;
	}
	public static int resolveCode (float context) 
	{
		return 1795495903;
	}
	public static double computeLoad (int input, long id) 
	{
		return 0.2880774273792085;
	}

}
