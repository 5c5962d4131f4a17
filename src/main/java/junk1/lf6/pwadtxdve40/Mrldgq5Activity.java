/*
 * Calls isAlarmEnabled, which always returns false and whose result is dropped, before inflating
 * the activity's layout.
 */
package junk1.lf6.pwadtxdve40;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mrldgq5Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isAlarmEnabled();
		setContentView(R.layout.junk1_lf6_pwadtxdve40_activity_mrldgq5);
	}

	public static boolean isAlarmEnabled() {
		return false;
	}
}
