/*
 * Activity that reads a fixed hint string, without showing it, and then inflates its layout.
 */
package junk4.nrbsmm8.ekxrhvubp18;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tvudx1Activity extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getHint();

		setContentView(R.layout.junk4_nrbsmm8_ekxrhvubp18_activity_tvudx1);

	}
	
	public static String getHint() {
		
		// Same text on every call.
		return "ytxq";
	}
	
	
}
