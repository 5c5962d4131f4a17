/*
 * Android activity that calls one helper before inflating its layout; its two void helpers have
 * empty bodies and the third returns a constant.
 */
package junk6.bbdtc6.abwkxfyw75;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mxeelsr5Activity extends Activity {

	public static void updateGauge(boolean first, boolean second, float ratio, double value){
	}

	public static void recordSample(double value, long timestamp){
	}

	/**
	 * Returns the same long for any flag, value and index.
	 */
	public static long lookupOffset(boolean flag, long value, int index){
		return 4297144294405781188L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lookupOffset(false, -1068441787681681034L, 775091531);
		setContentView(R.layout.junk6_bbdtc6_abwkxfyw75_activity_mxeelsr5);
	}

}
