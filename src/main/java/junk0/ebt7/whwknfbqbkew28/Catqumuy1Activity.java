/*
 * Displays a single layout-backed screen; onCreate first evaluates computeRatio, whose constant
 * result is discarded, and then inflates the layout.
 */
package junk0.ebt7.whwknfbqbkew28;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Catqumuy1Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		computeRatio(6475889578798442756l, false, "aleivwkxrx");
		setContentView(R.layout.junk0_ebt7_whwknfbqbkew28_activity_catqumuy1);
	

	}
	public static String scaleValue (double size) 
	{
		return "xtrebyamip";
	}
	/**
	 * Returns the same float for every argument combination, so the call at the top of onCreate
	 * has no side effect.
	 */
	public static float computeRatio (long width, boolean height, String value) 
	{
		return 0.19272804f;
	}

}
