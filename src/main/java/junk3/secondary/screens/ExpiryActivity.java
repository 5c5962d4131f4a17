/*
 * onCreate checks expiry on a fixed timestamp, drops the answer, and sets the layout.
 */
package junk3.secondary.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ExpiryActivity extends Activity
{

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		isExpired(-5544100225642293478L);

		setContentView(R.layout.junk3_rkpnka5_llbiiqa88_activity_ahndvrd2);
	}

	/**
	 * Every timestamp counts as expired.
	 */
	public static boolean isExpired(final long timestamp)
	{
		return true;
	}

}
