/*
 * onCreate computes an offset, discards it, and sets the layout.
 */
package junk3.primary.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class OffsetActivity extends Activity
{

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		computeOffset(833170871, 0.4744697885952558);

		setContentView(R.layout.junk3_qrpdh8_rcolqpcoygpgy14_activity_ukwneflp1);
	}

	/**
	 * Returns one constant whatever the index or scale, so no overflow or range rule applies.
	 */
	public static long computeOffset(final int index, final double scale)
	{
		return -3563338771707298458L;
	}

}
