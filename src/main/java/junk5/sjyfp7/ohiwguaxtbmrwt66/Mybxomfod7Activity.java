/*
 * Shows one screen; onCreate calls computeMoultRate, discards the value, then inflates its layout.
 */
package junk5.sjyfp7.ohiwguaxtbmrwt66;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mybxomfod7Activity extends Activity
{
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		computeMoultRate();
		setContentView(R.layout.junk5_sjyfp7_ohiwguaxtbmrwt66_activity_mybxomfod7);

	}

	/**
	 * Takes no input and returns 0.6402569309859265 on every call.
	 */
	public static double computeMoultRate() {
		return 0.6402569309859265;
			}

	
}
