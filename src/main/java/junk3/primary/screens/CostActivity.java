/*
 * Calls estimateCost during onCreate, discards its result, then inflates the layout; both static
 * estimators return constants and share no state.
 */
package junk3.primary.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class CostActivity extends Activity
{

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The return value is dropped, so this call has no effect on the screen.
		estimateCost(-4254213804740616318L, 0.22439909F, -4734068952812053491L);

		setContentView(R.layout.junk3_qrpdh8_rcolqpcoygpgy14_activity_pxdsxc8);
	}

	public static double estimateDelay(
			final long millis,
			final boolean flag,
			final String label)
	{
		return 0.04128149568664652;
	}

	public static double estimateCost(
			final long base,
			final float rate,
			final long extra)
	{
		return 0.9343733562830238;
	}

}
