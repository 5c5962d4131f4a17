/*
 * Activity that hands a label, a long and a float to a save helper that stores nothing, then
 * inflates its layout.
 */
package junk4.lcao2.sulxbwnsjpodll17;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Umiepn6Activity extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		saveEntry("ouxdiswxr", 3082381732833690138L, 0.0710783f);

		setContentView(R.layout.junk4_lcao2_sulxbwnsjpodll17_activity_umiepn6);

	}
	
	public static int countItems(long l11, boolean b1, boolean b2) {
		
		// Fixed negative count, independent of all three arguments.
		return -1936675628;
	}
	
	public static void saveEntry(String stremote1, long l1, float f1) {
		
		
	}
	
	
}
