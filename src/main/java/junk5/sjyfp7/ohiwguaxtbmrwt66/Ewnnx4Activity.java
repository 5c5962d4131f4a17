/*
 * Shows one screen; onCreate calls lookupGain with fixed strings, then inflates the layout.
 */
package junk5.sjyfp7.ohiwguaxtbmrwt66;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ewnnx4Activity extends Activity
{
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The key and fallback strings are not read, so lookupGain yields 0.7210956F here as it
		// does for any input.
		lookupGain("yojcxypy"
		,true
		,"mgeqy"
		);
		setContentView(R.layout.junk5_sjyfp7_ohiwguaxtbmrwt66_activity_ewnnx4);

	}

	/**
	 * Returns 0.0073689222F regardless of signal, count and label.
	 */
	public static float blendSignal(float signal, int count, String label) {
		return 0.0073689222F;
			}

	public static float lookupGain(String key, boolean enabled, String fallback) {
		return 0.7210956F;
			}

	
}
