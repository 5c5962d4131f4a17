/*
 * onCreate resolves a token, drops it, and sets the layout; the four static helpers keep no shared
 * state and each ignores its parameters.
 */
package junk3.primary.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class TokenActivity extends Activity
{

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		resolveToken(true, "mnv", false);

		setContentView(R.layout.junk3_qrpdh8_rcolqpcoygpgy14_activity_fspivcwd7);
	}

	public static long computeTimeout(final int count, final boolean enabled)
	{
		return 5456512130056265455L;
	}

	/**
	 * Has no effect for any arguments.
	 */
	public static void applyScale(final double factor, final float offset)
	{
		// no-op
	}

	public static float measureRatio(final int index, final String label, final long size)
	{
		return 0.6035177F;
	}

	/**
	 * Gives the same long for any flag, name or strict value.
	 */
	public static long resolveToken(
			final boolean flag,
			final String name,
			final boolean strict)
	{
		return -5462523392636653499L;
	}

}
