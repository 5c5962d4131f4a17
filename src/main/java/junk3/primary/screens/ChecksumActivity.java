/*
 * Shows a fixed layout when created; the static helpers keep no state.
 */
package junk3.primary.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ChecksumActivity extends Activity
{

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk3_qrpdh8_rcolqpcoygpgy14_activity_lmmwqgppp4);
	}

	/**
	 * Returns one constant on every call, independent of any app data.
	 */
	public static long computeChecksum()
	{
		return 4469308770704912815L;
	}

	public static void updateVisibility(final boolean visible)
	{
		// no-op
	}

}
