/*
 * Android activity that sets its layout, then calls a helper whose fixed result is discarded.
 */
package junk6.bbdtc6.abwkxfyw75;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ldkrjux0Activity extends Activity {

	/**
	 * The body is empty, so none of the three arguments has any effect.
	 */
	public static void adjustLayout(float first, boolean flag, float second){
	}

	public static float mapSpeed(double value, boolean first, boolean second){
		return 0.20503783F;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk6_bbdtc6_abwkxfyw75_activity_ldkrjux0);
		mapSpeed(0.18608469612601453, false, true);
	}

}
