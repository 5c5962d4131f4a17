/*
 * An activity that sets its layout and then calls matchPair with two literal strings and a count,
 * dropping the result; the other static methods return fixed literals.
 */
package junk6.rit4.sakeuyugqkc83;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PairActivity extends Activity {

	public static double getFactor() {
		return 0.5464479580604624;
	}

	public static float getRate(boolean enabled, int count) {
		return 0.44749546F;
	}

	/**
	 * Returns false for every pair, even two equal strings, and ignores count; null strings are
	 * accepted because neither is read.
	 */
	public static boolean matchPair(String first, String second, int count) {
		return false;
	}

	public static float getOffset() {
		return 0.53502715F;
	}

	public static boolean isReady() {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk6_rit4_sakeuyugqkc83_activity_jrhujq2);

		matchPair("girax", "nkpflaq", -171289548);
	}
}
