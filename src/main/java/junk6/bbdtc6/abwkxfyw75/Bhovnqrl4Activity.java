/*
 * Android activity that calls one helper and then inflates its layout.
 */
package junk6.bbdtc6.abwkxfyw75;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bhovnqrl4Activity extends Activity {

	/**
	 * Returns one constant for all inputs, and the value argument is neither bounded nor read.
	 */
	public static double clampValue(String text, boolean flag, double value){
		return 0.4397854704564451;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		clampValue("qmijkc", false, 0.5701584320438622);
		setContentView(R.layout.junk6_bbdtc6_abwkxfyw75_activity_bhovnqrl4);
	}

}
