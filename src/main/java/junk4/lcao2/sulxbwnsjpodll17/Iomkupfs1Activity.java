/*
 * Activity that restores saved state and inflates one layout; its static helpers hold no state and
 * ignore their inputs.
 */
package junk4.lcao2.sulxbwnsjpodll17;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iomkupfs1Activity extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk4_lcao2_sulxbwnsjpodll17_activity_iomkupfs1);
	}

	public static void logMessage(String tag, String msg_content) {
    }

    public static float scaleFactor() {
        // Fixed constant; no input or state changes it.
        return 0.031808376F;
    }
}
