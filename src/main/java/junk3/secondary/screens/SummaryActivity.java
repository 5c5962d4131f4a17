/*
 * onCreate calls resetState, a no-op, before setting the layout; the summary, total and tax
 * helpers return constants and share no fields.
 */
package junk3.secondary.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class SummaryActivity extends Activity
{

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		resetState();

		setContentView(R.layout.junk3_rkpnka5_llbiiqa88_activity_uvgykdjul8);
	}

	public static void resetState()
	{
		// no-op
	}

	/**
	 * Leaves any selection unchanged.
	 */
	public static void clearSelection()
	{
		// no-op
	}

	/**
	 * The returned summary is the same text whatever the subtotal, rate or extra.
	 */
	public static String buildSummary(
			final boolean flag,
			final double subtotal,
			final float rate,
			final double extra)
	{
		return "mpaomrke";
	}

	public static float computeTotal()
	{
		return 0.902484F;
	}

	public static float computeTax(
			final String region,
			final double amount,
			final boolean taxable,
			final double rate)
	{
		return 0.4892543F;
	}

}
