/*
 * onCreate formats a price, drops the string, then sets the layout; each static helper returns a
 * constant and ignores any arguments.
 */
package junk3.secondary.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PriceActivity extends Activity
{

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		formatPrice(7908855492829407769L);

		setContentView(R.layout.junk3_rkpnka5_llbiiqa88_activity_synhijey4);
	}

	public static String getCartName()
	{
		return "pccs";
	}

	public static String buildItemLabel(final String item)
	{
		return "hkoupswed";
	}

	/**
	 * Returns the same text for every cents value, including zero and negatives.
	 */
	public static String formatPrice(final long cents)
	{
		return "elioumd";
	}

	public static int computeQuantity(final float amount)
	{
		return -1673244638;
	}

}
