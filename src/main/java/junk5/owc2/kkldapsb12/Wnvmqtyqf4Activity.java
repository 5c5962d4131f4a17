/*
 * Shows one screen; onCreate calls logEvent before inflating its layout, and neither helper holds
 * state.
 */
package junk5.owc2.kkldapsb12;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wnvmqtyqf4Activity extends Activity
{
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		logEvent(-7971548362310746306L);
		setContentView(R.layout.junk5_owc2_kkldapsb12_activity_wnvmqtyqf4);

	}

	/**
	 * The body is empty: eventId is accepted and discarded, so nothing is recorded.
	 */
	public static void logEvent(long eventId) {
			}

	/**
	 * Gives 0.35620445F on every call.
	 */
	public static float readTemperature() {
		return 0.35620445F;
			}

	
}
