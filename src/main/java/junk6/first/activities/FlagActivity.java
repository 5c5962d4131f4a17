/*
 * An activity that sets its layout and then calls checkFlag once with literal arguments, dropping
 * the boolean it returns.
 */
package junk6.first.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FlagActivity extends Activity {

	/**
	 * Ignores ratio, factor and id and returns false for every input, so the call in onCreate
	 * cannot change what is displayed.
	 */
	public static boolean checkFlag(float ratio, double factor, long id) {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk6_pnx9_licrd79_activity_ynhxfdeo2);

		checkFlag(0.8201582F, 0.7862374517421596, 1661993844998860988L);
	}
}
