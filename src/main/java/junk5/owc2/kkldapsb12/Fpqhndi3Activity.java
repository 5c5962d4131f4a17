/*
 * Shows one screen: onCreate runs the base setup, calls fetchCount, then inflates this activity's
 * layout.
 */
package junk5.owc2.kkldapsb12;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fpqhndi3Activity extends Activity
{
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// fetchCount ignores all three arguments and returns -716788728, so this call changes no
		// state and its result is dropped.
		fetchCount(63858294
		,0.5535455337666371
		,"fmkteh"
		);
		setContentView(R.layout.junk5_owc2_kkldapsb12_activity_fpqhndi3);

	}

	/**
	 * Returns 0.9004131489373824 whatever value and factor are.
	 */
	public static double computeRatio(double value, float factor) {
		return 0.9004131489373824;
			}

	public static int fetchCount(int start, double ratio, String label) {
		return -716788728;
			}

	
}
