/*
 * Calls countEggs, which has an empty body, then inflates the activity's single layout; nothing is
 * kept between calls.
 */
package junk1.lf6.pwadtxdve40;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cnkulo1Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		countEggs();
		setContentView(R.layout.junk1_lf6_pwadtxdve40_activity_cnkulo1);
	}

	public static void countEggs() {
	}
}
