/*
 * An activity that sets its layout and then calls scaleValue once, discarding the float; prepare
 * is empty and the remaining getters return constants.
 */
package junk6.rit4.sakeuyugqkc83;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ScaleValueActivity extends Activity {

	public static String getCaption() {
		return "adiwnynr";
	}

	/**
	 * The result does not depend on value: scaleValue(0.9293546F), as called in onCreate, returns
	 * the same float as scaleValue(0F).
	 */
	public static float scaleValue(float value) {
		return 0.146249F;
	}

	public static void prepare() {
	}

	public static int getIndex(long start, long end, float step, boolean enabled) {
		return 1174583041;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk6_rit4_sakeuyugqkc83_activity_sptfa3);

		scaleValue(0.9293546F);
	}
}
