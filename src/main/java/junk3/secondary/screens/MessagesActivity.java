/*
 * Sets its layout and then calls refreshMessages, a no-op; the other static helpers return
 * constants and keep no state.
 */
package junk3.secondary.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class MessagesActivity extends Activity
{

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk3_rkpnka5_llbiiqa88_activity_kuattdpky0);

		// Runs after setContentView; since the callee does nothing, moving it changes nothing.
		refreshMessages(0.4487614F);
	}

	public static double computeLatency(
			final long millis,
			final boolean flag,
			final double ratio)
	{
		return 0.759731982170477;
	}

	public static float computeBias(
			final int index,
			final float offset,
			final double scale,
			final boolean flag)
	{
		return 0.23374534F;
	}

	public static double hashMessage(
			final String text,
			final int code,
			final boolean flag)
	{
		return 0.7661884849459424;
	}

	/**
	 * Returns the same count whether flag is true or false.
	 */
	public static int countUnread(final boolean flag)
	{
		return 361901269;
	}

	public static void refreshMessages(final float limit)
	{
		// no-op
	}

}
