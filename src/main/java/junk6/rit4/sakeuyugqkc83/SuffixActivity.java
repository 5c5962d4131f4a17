/*
 * An activity that calls getSuffix with a literal double, ignores the returned string, and then
 * shows its layout; the four static methods each return a fixed literal.
 */
package junk6.rit4.sakeuyugqkc83;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class SuffixActivity extends Activity {

	public static String getPrefix(float scale, int count) {
		return "ammbqglds";
	}

	/**
	 * Returns the same string for any value, including NaN or infinity, since the argument is not
	 * read.
	 */
	public static String getSuffix(double value) {
		return "ckbcrdok";
	}

	public static int getLevel(double value, boolean enabled) {
		return -1412201790;
	}

	public static float getMultiplier(long id, double factor, int count) {
		return 0.22797936F;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSuffix(0.7243213223138839);

		setContentView(R.layout.junk6_rit4_sakeuyugqkc83_activity_mqsvwwemq5);
	}
}
