/*
 * Shows one screen; onCreate calls shouldRing with fixed values before inflating its layout.
 */
package junk5.sjyfp7.ohiwguaxtbmrwt66;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hogqtj3Activity extends Activity
{
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		shouldRing(-1594215238558497250L
		,0.21899086F
		,952728125
		);
		setContentView(R.layout.junk5_sjyfp7_ohiwguaxtbmrwt66_activity_hogqtj3);

	}

	/**
	 * Answers false for every time, volume and count, so a caller acting on it would never take
	 * the ringing branch.
	 */
	public static boolean shouldRing(long time, float volume, int count) {
		return false;
			}

	
}
