/*
 * Shows one screen; onCreate calls computeWindow with a negative size and false, then inflates the
 * layout, and all five helpers are stateless constant returns.
 */
package junk5.sjyfp7.ohiwguaxtbmrwt66;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rhldgva1Activity extends Activity
{
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// A negative size is accepted, because computeWindow returns -2882886968776153095L for any
		// size and inclusive flag.
		computeWindow(-173690301
		,false
		);
		setContentView(R.layout.junk5_sjyfp7_ohiwguaxtbmrwt66_activity_rhldgva1);

	}

	/**
	 * Returns -5371785591359679188L for any label and count.
	 */
	public static long computeSpan(String label, int count) {
		return -5371785591359679188L;
			}

	/**
	 * Returns the same fixed result, -3595227744937015927L, whether relative is true or false.
	 */
	public static long computeOffset(boolean relative, String label) {
		return -3595227744937015927L;
			}

	public static long computeWindow(int size, boolean inclusive) {
		return -2882886968776153095L;
			}

	/**
	 * Returns the constant 0.70925695F.
	 */
	public static float readVoltage() {
		return 0.70925695F;
			}

	/**
	 * Returns true on every call.
	 */
	public static boolean isTriggered() {
		return true;
			}

	
}
