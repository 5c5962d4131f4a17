/*
 * Shows one screen; onCreate calls readLux, then inflates the layout.
 */
package junk5.sjyfp7.ohiwguaxtbmrwt66;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nprxhu2Activity extends Activity
{
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		readLux();
		setContentView(R.layout.junk5_sjyfp7_ohiwguaxtbmrwt66_activity_nprxhu2);

	}

	/**
	 * Reads no sensor and returns 0.84206295F on every call.
	 */
	public static float readLux() {
		return 0.84206295F;
			}

	
}
