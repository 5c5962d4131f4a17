/*
 * Inflates one layout in onCreate and offers a static scaleForGain that returns the same float for
 * any value, NaN included.
 */
package junk1.iyj7.ogtccaubtgjn1;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yuykl4Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk1_iyj7_ogtccaubtgjn1_activity_yuykl4);
	}

	public static float scaleForGain(float value) {
		return 0.6633005F;
	}
}
