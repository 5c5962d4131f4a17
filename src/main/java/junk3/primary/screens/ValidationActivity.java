/*
 * Sets its layout on creation; isValid is not called here.
 */
package junk3.primary.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ValidationActivity extends Activity
{

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk3_qrpdh8_rcolqpcoygpgy14_activity_xgpbbl2);
	}

	/**
	 * Reports true for every index and threshold, so it never rejects input.
	 */
	public static boolean isValid(final int index, final float threshold)
	{
		return true;
	}

}
