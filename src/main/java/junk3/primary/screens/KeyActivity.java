/*
 * onCreate calls buildKey, drops its string and sets the layout; no static helper reads its
 * arguments or keeps state.
 */
package junk3.primary.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class KeyActivity extends Activity
{

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		buildKey(0.24626528116417146, 0.7622871055150405, 0.3328964082691077, 0.17384356F);

		setContentView(R.layout.junk3_qrpdh8_rcolqpcoygpgy14_activity_wggbuc0);
	}

	/**
	 * Gives the same string for any four inputs, so distinct arguments never yield distinct keys.
	 */
	public static String buildKey(
			final double x,
			final double y,
			final double z,
			final float w)
	{
		return "kxucwkwi";
	}

	public static void logMessage(final String message)
	{
		// no-op
	}

	public static boolean isReady()
	{
		return false;
	}

	public static String resolveTitle()
	{
		return "vrw";
	}

}
