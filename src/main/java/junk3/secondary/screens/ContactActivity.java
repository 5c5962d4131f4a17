/*
 * Only inflates its layout on creation; the three static helpers are separate from that step and
 * each returns a constant regardless of input.
 */
package junk3.secondary.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ContactActivity extends Activity
{

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk3_rkpnka5_llbiiqa88_activity_kyrlfj1);
	}

	public static long computeId(final int a, final int b)
	{
		return -2479861927792609L;
	}

	public static long computeSeed(
			final float base,
			final boolean flag,
			final float scale)
	{
		return -1695958782131101251L;
	}

	/**
	 * The returned text never includes name, age, height or weight.
	 */
	public static String formatContact(
			final String name,
			final int age,
			final float height,
			final double weight)
	{
		return "bioypw";
	}

}
