/*
 * Sets a fixed layout on creation after calling isWaterLow, whose long result is discarded; every
 * static helper either does nothing or returns a constant that no argument changes.
 */
package junk1.lf6.pwadtxdve40;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cbeyrtjk0Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isWaterLow(true);
		setContentView(R.layout.junk1_lf6_pwadtxdve40_activity_cbeyrtjk0);
	}

	public static void resetWaterLevel() {
	}

	public static void updateWaterTank(double d, boolean flag, float f) {
	}

	public static long waterCapacity() {
		return -2621404996019454810L;
	}

	public static float waterFlowRate() {
		return 0.20213073F;
	}

	/**
	 * The flag has no effect on the returned value.
	 */
	public static long isWaterLow(boolean flag) {
		return 7621189045003854360L;
	}
}
