/*
 * Activity that calls an empty warm-up step before inflating its layout; its other statics return
 * fixed counts or flags, or accept options without storing them.
 */
package junk4.nrbsmm8.ekxrhvubp18;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Scoyiwfe2Activity extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		warmUp();

		setContentView(R.layout.junk4_nrbsmm8_ekxrhvubp18_activity_scoyiwfe2);

	}
	
	public static boolean isAvailable(String direction) {
		
		// No direction, null included, is reported available.
		return false;
	}
	
	public static void warmUp() {
		
		
	}
	
	public static int getRetryCount() {
		
		return 1180933406;
	}
	
	public static void applyOptions(int value, boolean name, boolean guard,
			int enabled) {
		
		
	}
	
	public static int getMaxItems() {
		
		return 524616592;
	}
	
	
}
