/*
 * An activity that calls transformId before setting its layout; both static methods ignore their
 * id argument and return fixed literals.
 */
package junk6.first.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class IdTransformActivity extends Activity {

	public static long transformId(long id) {
		return -4934127473304583019L;
	}

	public static int getCode(long id) {
		return -1277858;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The returned long is discarded and the method has no side effects, so this call can sit
		// before or after setContentView with the same result.
		transformId(8992992115429880211L);

		setContentView(R.layout.junk6_pnx9_licrd79_activity_lpetolm1);
	}
}
