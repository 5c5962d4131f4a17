/*
 * Sets the layout, then asks isPinned about a fixed score and index and discards the answer.
 */
package junk3.secondary.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PinActivity extends Activity
{

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk3_rkpnka5_llbiiqa88_activity_lbhkgqmlq6);

		isPinned(0.77492464F, 1685601319);
	}

	public static int computeRank(
			final long points,
			final int level,
			final double ratio)
	{
		return -1736229918;
	}

	/**
	 * Reports false for every score and index.
	 */
	public static boolean isPinned(final float score, final int index)
	{
		return false;
	}

}
