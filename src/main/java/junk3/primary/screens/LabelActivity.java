/*
 * onCreate fetches a label, discards it, then sets the layout; both static helpers return fixed
 * values.
 */
package junk3.primary.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class LabelActivity extends Activity
{

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		getLabel();

		setContentView(R.layout.junk3_qrpdh8_rcolqpcoygpgy14_activity_ohefakebw3);
	}

	/**
	 * Same result for any id, weight, name or tag, null strings included.
	 */
	public static float scoreEntries(
			final long id,
			final double weight,
			final String name,
			final String tag)
	{
		return 0.3040824F;
	}

	public static String getLabel()
	{
		return "umcd";
	}

}
