/*
 * Shows one screen: onCreate calls isReady with two fixed ints, then inflates the layout.
 */
package junk5.sjyfp7.ohiwguaxtbmrwt66;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jjrfc0Activity extends Activity
{
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		isReady(-2117430583
		,-1589254481
		);
		setContentView(R.layout.junk5_sjyfp7_ohiwguaxtbmrwt66_activity_jjrfc0);

	}

	/**
	 * Returns 0.913961284559904 for any label, temperature and range, and a start above end is not
	 * checked.
	 */
	public static double estimateHatchDays(String label, double temperature, int start, int end) {
		return 0.913961284559904;
			}

	/**
	 * Returns true for any pair of ints.
	 */
	public static boolean isReady(int first, int second) {
		return true;
			}

	
}
