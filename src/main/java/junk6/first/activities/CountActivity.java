/*
 * An activity that shows one layout and then calls getCount, discarding its result; both static
 * getters return fixed literals and read no state.
 */
package junk6.first.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class CountActivity extends Activity {

	public static double getWeight() {
		return 0.8529047253385676;
	}

	public static int getCount() {
		return -1386610466;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk6_pnx9_licrd79_activity_uxmrhcoh0);

		getCount();
	}
}
