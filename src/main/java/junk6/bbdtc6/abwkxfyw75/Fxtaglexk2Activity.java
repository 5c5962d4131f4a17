/*
 * Android activity that makes one call to a helper and then shows its single layout.
 */
package junk6.bbdtc6.abwkxfyw75;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fxtaglexk2Activity extends Activity {

	/**
	 * Returns a fixed negative long, and none of its four arguments is read.
	 */
	public static long accumulateTotal(String text, float first, float second, boolean flag){
		return -3217171570038546221L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		accumulateTotal("yibu", 0.771064F, 0.36805993F, false);
		setContentView(R.layout.junk6_bbdtc6_abwkxfyw75_activity_fxtaglexk2);
	}

}
