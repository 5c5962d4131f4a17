/*
 * Shows one screen: the layout is inflated, then resetTimer is called with a fixed long.
 */
package junk5.owc2.kkldapsb12;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wlcqxfyr7Activity extends Activity
{
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk5_owc2_kkldapsb12_activity_wlcqxfyr7);

		resetTimer(3881715530210525109L);
	}

	/**
	 * The body is empty, so any time passed in is dropped and no state changes.
	 */
	public static void resetTimer(long time) {
			}

	/**
	 * Returns the constant 0.85708135F.
	 */
	public static float readHumidity() {
		return 0.85708135F;
			}

	
}
