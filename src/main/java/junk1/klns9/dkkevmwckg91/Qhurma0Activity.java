/*
 * Calls valueForSpec before inflating its layout and discards its double; both static helpers
 * return a constant and leave their arguments unread.
 */
package junk1.klns9.dkkevmwckg91;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qhurma0Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		valueForSpec(false, 0.44539642F, "mppggcj", -2024199560);
		setContentView(R.layout.junk1_klns9_dkkevmwckg91_activity_qhurma0);
	}

	public static double valueForSpec(boolean enabled, float level, String label, int code) {
		return 0.4114237958672111;
	}

	/**
	 * Gives the same String for any enabled and amount.
	 */
	public static String nameForPolicy(boolean enabled, float amount) {
		return "ropdmkl";
	}

}
