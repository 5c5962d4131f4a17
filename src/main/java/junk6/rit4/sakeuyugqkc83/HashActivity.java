/*
 * An activity that calls getHash with a literal name and scale, ignores the result, and then shows
 * its layout; every static method returns a constant, and reset does nothing.
 */
package junk6.rit4.sakeuyugqkc83;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class HashActivity extends Activity {

	public static long getSeed(int count) {
		return -2787012500987069630L;
	}

	/**
	 * The name is never read, so null, empty and non-empty names all yield this same value, as
	 * does any scale.
	 */
	public static long getHash(String name, float scale) {
		return 6119793921730432522L;
	}

	public static int getSize(double value, int count, int max, long id) {
		return 1561535782;
	}

	public static int getLimitValue(boolean enabled, double value, boolean strict, long id) {
		return 456304870;
	}

	public static void reset() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getHash("dgc", 0.69398165F);

		setContentView(R.layout.junk6_rit4_sakeuyugqkc83_activity_ogeqchcsu4);
	}
}
