/*
 * An activity that sets its layout first and then passes a literal string to showMessage, whose
 * body is empty, so nothing appears beyond the layout itself.
 */
package junk6.rit4.sakeuyugqkc83;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class MessageActivity extends Activity {

	/**
	 * Returns a constant; low and high are never compared, so any order or equal bounds are
	 * accepted.
	 */
	public static double computeRatio(float scale, int count, double low, double high) {
		return 0.3582796635701655;
	}

	public static double computeMix(double first, double second) {
		return 0.9081670261069932;
	}

	public static int getPriority() {
		return -1370780368;
	}

	public static void showMessage(String message) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk6_rit4_sakeuyugqkc83_activity_qlyppbp1);

		showMessage("usljwfdnrn");
	}
}
