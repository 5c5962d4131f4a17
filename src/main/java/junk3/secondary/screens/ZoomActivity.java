/*
 * onCreate normalizes a fixed zoom, drops the result, and sets the layout.
 */
package junk3.secondary.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ZoomActivity extends Activity
{

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		normalizeZoom(0.24552524F);

		setContentView(R.layout.junk3_rkpnka5_llbiiqa88_activity_ckhfyf3);
	}

	public static float computeDistance(final double meters, final String unit)
	{
		return 0.9219139F;
	}

	/**
	 * Every zoom maps to one constant, so there is no range to enforce.
	 */
	public static float normalizeZoom(final float zoom)
	{
		return 0.316671F;
	}

}
