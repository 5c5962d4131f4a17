/*
 * onCreate computes a score, discards it, and sets the layout; the formatting and printing helpers
 * stay separate and hold no state.
 */
package junk3.secondary.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ScoreActivity extends Activity
{

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		computeScore(939146754, "hus");

		setContentView(R.layout.junk3_rkpnka5_llbiiqa88_activity_agkro7);
	}

	public static String formatName(
			final String name,
			final double amount,
			final int count)
	{
		return "cne";
	}

	public static float computeScore(final int points, final String label)
	{
		return 0.9596528F;
	}

	/**
	 * Prints nothing and has no side effect for any amount.
	 */
	public static void printAmount(final double amount)
	{
		// no-op
	}

}
