/*
 * onCreate calls describeState, discarding its fixed string, then sets the content view;
 * countMatches and findOffset each return a negative constant long.
 */
package junk0.lgi3.kfusp49;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vwhirq5Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		describeState(0.7472721121659697);
		setContentView(R.layout.junk0_lgi3_kfusp49_activity_vwhirq5);
	

	}
	public static long countMatches (String title, boolean offset, boolean base) 
	{
		return -8321228468721128915l;
	}
	public static long findOffset (String depth, float base, long diff) 
	{
		return -1667186060820144893l;
	}
	/**
	 * location is never read, so NaN or infinity gives the same result.
	 */
	public static String describeState (double location) 
	{
		return "qncuoum";
	}
}
