/*
 * Activity that inflates its layout, then passes batch settings to a send helper with an empty
 * body.
 */
package junk4.nrbsmm8.ekxrhvubp18;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vgdguhm3Activity extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk4_nrbsmm8_ekxrhvubp18_activity_vgdguhm3);

		// Placed after setContentView, yet it reads no views, so swapping the order changes
		// nothing.
		sendBatch(0.5140969408910725d, 910384780, false, -4766217018835251632L);

	}
	
	public static String buildKey(int salt) {
		
		return "kbutfqaw";
	}
	
	public static void sendBatch(double size, int limit, boolean nulls,
			long base) {
		
		
	}
	
	public static void logEntry(float threshold, double limit, String message) {
		
		
	}
	
	
}
