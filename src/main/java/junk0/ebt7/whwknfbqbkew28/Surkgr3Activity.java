/*
 * Before inflating its layout, onCreate calls hasPending and throws away its result, which is
 * false for any input.
 */
package junk0.ebt7.whwknfbqbkew28;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Surkgr3Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		hasPending(0.06781602f, "mokdl", -5786397484728515839l);
		setContentView(R.layout.junk0_ebt7_whwknfbqbkew28_activity_surkgr3);
	

	}
	public static boolean hasPending (float columnIndex, String description, long userId) 
	{
		return false;
	}
	/**
	 * Takes no input and reports false on every call.
	 */
	public static boolean isReady () 
	{
		return false;
	}

}
