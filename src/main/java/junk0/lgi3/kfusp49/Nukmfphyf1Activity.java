/*
 * Calls toIndex before inflating its layout and drops the fixed int it returns; getRatio and
 * measureLatency also return constants.
 */
package junk0.lgi3.kfusp49;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nukmfphyf1Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		toIndex(-7971430256667511815l);
		setContentView(R.layout.junk0_lgi3_kfusp49_activity_nukmfphyf1);
	

	}
	public static double getRatio () 
	{
		return 0.9569422112856769;
	}
	/**
	 * The total argument is never read, so any long maps to the same negative index.
	 */
	public static int toIndex (long total) 
	{
		return -1674628429;
	}
	public static float measureLatency (long duration, double depth, String user, boolean total) 
	{
		return 0.7124462f;
	}
}
