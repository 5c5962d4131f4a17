/*
 * Activity that formats a value, ignores the returned string, then inflates its layout; the
 * helpers return constants and never parse or record anything.
 */
package junk4.lcao2.sulxbwnsjpodll17;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Suhigl2Activity extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		formatValue("eeemms", 0.29506412193611875d);

		setContentView(R.layout.junk4_lcao2_sulxbwnsjpodll17_activity_suhigl2);

	}
	
	public static double estimateCost(float weight, int offset) {
		
		return 0.003393185421134093d;
	}
	
	public static String formatValue(String input1, double input2) {
		
		return "hqqb";
	}
	
	/**
	 * Returns the same float for any text, so null or malformed input never throws here.
	 */
	public static float parseWeight(String Input1) {
		
		return 0.12159097F;
	}
	
	public static void recordTimestamp(long time) {
		
		
	}
	
	
}
