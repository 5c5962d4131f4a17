/*
 * Shows one screen; the layout is inflated first, then buildTag is called with three fixed longs
 * and its String result is dropped.
 */
package junk5.sjyfp7.ohiwguaxtbmrwt66;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rwfuagiv5Activity extends Activity
{
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk5_sjyfp7_ohiwguaxtbmrwt66_activity_rwfuagiv5);

		buildTag(8975747395082350286L
		,2601910411920774167L
		,5647757680172710055L
		);
	}

	/**
	 * Returns "ukbmm" without combining first, second or third.
	 */
	public static String buildTag(long first, long second, long third) {
		return "ukbmm";
			}

	/**
	 * Returns the constant 0.5835217F.
	 */
	public static float readWeight() {
		return 0.5835217F;
			}

	/**
	 * Gives "msydmku" for any major, minor, padded and value, so padding is never applied.
	 */
	public static String formatCode(int major, int minor, boolean padded, double value) {
		return "msydmku";
			}

	
}
