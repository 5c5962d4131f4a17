/*
 * Shows one screen, inflating its layout and then calling describeState.
 */
package junk5.owc2.kkldapsb12;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wludo2Activity extends Activity
{
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk5_owc2_kkldapsb12_activity_wludo2);

		describeState(true
		);
	}

	/**
	 * Returns "jbg" whether active is true or false.
	 */
	public static String describeState(boolean active) {
		return "jbg";
			}

	
}
