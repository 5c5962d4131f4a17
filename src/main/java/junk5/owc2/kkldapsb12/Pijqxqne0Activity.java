/*
 * Shows one screen, inflating its layout first and then calling calculateDuration, which touches
 * no views, so the order of the two steps has no effect.
 */
package junk5.owc2.kkldapsb12;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pijqxqne0Activity extends Activity
{
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk5_owc2_kkldapsb12_activity_pijqxqne0);

		calculateDuration(0.05297625F
		,0.34385538F
		,469331797
		,0.5302062F
		);
	}

	/**
	 * Ignores start, end, count and scale and returns -3901114418356478856L.
	 */
	public static long calculateDuration(float start, float end, int count, float scale) {
		return -3901114418356478856L;
			}

	
}
