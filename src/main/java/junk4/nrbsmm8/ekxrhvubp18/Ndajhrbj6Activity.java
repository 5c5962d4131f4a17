/*
 * Activity that reports progress through a helper with an empty body, then inflates its layout.
 */
package junk4.nrbsmm8.ekxrhvubp18;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ndajhrbj6Activity extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		updateProgress(0.29448766F, "lik", 0.5831924627883812F);

		setContentView(R.layout.junk4_nrbsmm8_ekxrhvubp18_activity_ndajhrbj6);

	}
	
	/**
	 * Neither the key nor the two floats are stored or checked.
	 */
	public static void updateProgress(float offset, String key, float delay) {
		
		
	}
	
	
}
