/*
 * Shows one screen from its layout after calling ratioForLevel, whose float result is ignored.
 */
package junk1.iyj7.ogtccaubtgjn1;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xkodce0Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ratioForLevel(true, 0.32341036811878);
		setContentView(R.layout.junk1_iyj7_ogtccaubtgjn1_activity_xkodce0);
	}

	/**
	 * Reports false for either value of flag.
	 */
	public static boolean isEnabledFor(boolean flag) {
		return false;
	}

	/**
	 * Gives the same float for any flag and ratio.
	 */
	public static float ratioForLevel(boolean flag, double ratio) {
		return 0.39191628F;
	}
}
