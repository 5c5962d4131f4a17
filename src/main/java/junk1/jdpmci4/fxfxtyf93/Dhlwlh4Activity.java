/*
 * Calls gainForKey before inflating its layout and ignores the float it returns; the other helpers
 * return a constant or do nothing.
 */
package junk1.jdpmci4.fxfxtyf93;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dhlwlh4Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gainForKey(-6329586912637615894L, "wjyadu", 2123734298);
		setContentView(R.layout.junk1_jdpmci4_fxfxtyf93_activity_dhlwlh4);
	}

	public static float gainForKey(long key, String label, int flags) {
		return 0.8565543F;
	}

	/**
	 * Has an empty body, so calling it has no effect for any arguments.
	 */
	public static void applyHint(int flags, long key, String code, float gain) {
	}

	public static double rateForTick(long flags) {
		return 0.3334731345609139;
	}

}
