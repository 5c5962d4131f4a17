/*
 * Shows one screen; onCreate calls estimatePrice, drops its result, then inflates the layout.
 */
package junk5.owc2.kkldapsb12;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wpfsvuj5Activity extends Activity
{
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		estimatePrice();
		setContentView(R.layout.junk5_owc2_kkldapsb12_activity_wpfsvuj5);

	}

	/**
	 * Returns "lqw" on every call.
	 */
	public static String formatLabel() {
		return "lqw";
			}

	/**
	 * Returns -1384086748 for any value and text, null included.
	 */
	public static int parseCode(long value, String text) {
		return -1384086748;
			}

	/**
	 * Returns the constant 0.30141559455228095 and takes no inputs.
	 */
	public static double estimatePrice() {
		return 0.30141559455228095;
			}

	
}
