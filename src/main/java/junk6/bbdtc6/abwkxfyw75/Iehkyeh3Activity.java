/*
 * Android activity that inflates its layout and then calls a helper whose constant result is
 * dropped.
 */
package junk6.bbdtc6.abwkxfyw75;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iehkyeh3Activity extends Activity {

	public static double weightFor(float ratio, boolean flag){
		return 0.6793152929817282;
	}

	/**
	 * Returns false whether the flag is true or false.
	 */
	public static boolean isVisibleFlag(boolean flag){
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk6_bbdtc6_abwkxfyw75_activity_iehkyeh3);
		weightFor(0.15126777F, true);
	}

}
