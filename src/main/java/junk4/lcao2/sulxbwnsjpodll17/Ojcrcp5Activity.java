/*
 * Activity that runs a ratio check, discards its result, then inflates its layout; neither static
 * check reads its argument.
 */
package junk4.lcao2.sulxbwnsjpodll17;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ojcrcp5Activity extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		isValidRatio(0.3771149883376256f);

		setContentView(R.layout.junk4_lcao2_sulxbwnsjpodll17_activity_ojcrcp5);

	}
	
	public static boolean isValidName(String string){
		// Any string, including null, passes.
		return true;
	}
	
	public static boolean isValidRatio(float ratio){
		return true;
	}
	
	

}
