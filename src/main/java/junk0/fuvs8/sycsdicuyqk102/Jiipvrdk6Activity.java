/*
 * onCreate calls formatLabel, which returns a fixed string whatever its inputs, then sets the
 * content view; the other helpers return constants or do nothing.
 */
package junk0.fuvs8.sycsdicuyqk102;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jiipvrdk6Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		formatLabel(-805328477, 0.61424655f, "pnpqlaj");
		setContentView(R.layout.junk0_fuvs8_sycsdicuyqk102_activity_jiipvrdk6);
	

	}
	public static boolean isActive (double element) 
	{
		return false;
	}
	public static void notifyChange (boolean height, int offset) 
	{
	}
	/**
	 * A null amount is accepted because the parameter is never dereferenced.
	 */
	public static float lookupWeight (String amount) 
	{
		return 0.6802673f;
	}
	public static String formatLabel (int value, float size, String result) 
	{
		return "yabbofvd";
	}
}
