/*
 * onCreate runs scaleValue, discards the result, and then inflates the layout.
 */
package junk3.primary.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ScaleActivity extends Activity
{

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		scaleValue(0.39534897596185115);

		setContentView(R.layout.junk3_qrpdh8_rcolqpcoygpgy14_activity_tbsjai6);
	}

	/**
	 * Any input, NaN included, yields the same float.
	 */
	public static float scaleValue(final double value)
	{
		return 0.2813534F;
	}

}
