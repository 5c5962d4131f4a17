/*
 * Shows one screen: onCreate runs the base setup, calls countEggs, then inflates the layout, while
 * the other static helpers return fixed constants.
 */
package junk5.owc2.kkldapsb12;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jyjypold6Activity extends Activity
{
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// countEggs returns -567278456 for any flags and ratio, so this step leaves nothing
		// behind.
		countEggs(true
		,0.7120611F
		,true
		);
		setContentView(R.layout.junk5_owc2_kkldapsb12_activity_jyjypold6);

	}

	/**
	 * Gives 0.6152862F, and none of its four parameters are read.
	 */
	public static float measureWeight(double value, long time, boolean enabled, String label) {
		return 0.6152862F;
			}

	public static double scaleFactor(double value) {
		return 0.6382175538130882;
			}

	public static int countEggs(boolean first, float ratio, boolean second) {
		return -567278456;
			}

	
}
