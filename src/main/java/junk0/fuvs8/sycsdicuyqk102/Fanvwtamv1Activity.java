/*
 * onCreate calls updateStatus, which has an empty body, then inflates the layout; trackTiming is
 * likewise empty.
 */
package junk0.fuvs8.sycsdicuyqk102;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fanvwtamv1Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		// Passing null for action here would be harmless, since updateStatus never reads it.
		updateStatus(false, "gljigilyh", 0.78052765f);
		setContentView(R.layout.junk0_fuvs8_sycsdicuyqk102_activity_fanvwtamv1);
	

	}
	public static void trackTiming (double requestId, long amount) 
	{
	}
	public static void updateStatus (boolean size, String action, float status) 
	{
	}
}
