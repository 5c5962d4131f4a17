/*
 * onCreate only inflates the layout; the two static helpers ignore their inputs and return
 * constants, and nothing in this class calls them.
 */
package junk1.lf6.pwadtxdve40;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mjgutcmrb2Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk1_lf6_pwadtxdve40_activity_mjgutcmrb2);
	}

	public static int coopTemperatureOffset(long j, int i2) {
		return -229479876;
	}

	public static double convertTemperature(double d) {
		return 0.7749010723064529;
	}
}
