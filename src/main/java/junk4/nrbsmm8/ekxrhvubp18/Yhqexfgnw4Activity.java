/*
 * Activity that restores state and inflates its layout; its static helpers return constants or do
 * nothing with their inputs.
 */
package junk4.nrbsmm8.ekxrhvubp18;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yhqexfgnw4Activity extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk4_nrbsmm8_ekxrhvubp18_activity_yhqexfgnw4);

	}
	
	public static int combineCounts(int limit, int key, long interval) {
		
		return 693571838;
	}
	
	public static void appendNote(String note, String input2) {
		
		
	}
	
	public static double computeAverage(float version, float VERSION_CODE,
			int statusCode) {
		
		// The average does not depend on the two version floats or the status code.
		return 0.6498469836200326d;
	}
	
	
}
