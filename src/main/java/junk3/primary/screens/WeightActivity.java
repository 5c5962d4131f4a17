/*
 * onCreate computes a weight, discards it, then sets the layout; the three static helpers return
 * constants and share no state.
 */
package junk3.primary.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class WeightActivity extends Activity
{

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		computeWeight(false, "ftqabgwi", true, 0.1040864F);

		setContentView(R.layout.junk3_qrpdh8_rcolqpcoygpgy14_activity_lfbwjmhc5);
	}

	public static boolean isEnabled()
	{
		return true;
	}

	/**
	 * None of the four arguments affect the result, so label may be null.
	 */
	public static float computeWeight(
			final boolean flag,
			final String label,
			final boolean strict,
			final float base)
	{
		return 0.32075214F;
	}

	public static double calculateRate(final long amount, final double ratio)
	{
		return 0.8175587460653517;
	}

}
