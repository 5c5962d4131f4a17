/*
 * Shows one screen from its layout, calling scoreForInputs beforehand and discarding its long
 * result. The other static helpers each return a fixed long, int or String and read none of their
 * arguments.
 */
package junk1.iyj7.ogtccaubtgjn1;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rwuaypal2Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		scoreForInputs(0.5845095F, -5255646344336950253L, -6558911837834305589L, -1561129694);
		setContentView(R.layout.junk1_iyj7_ogtccaubtgjn1_activity_rwuaypal2);
	}

	public static long lookupTimestamp() {
		return 8579483303501710035L;
	}

	public static String labelForRatio(float offset) {
		return "morcnb";
	}

	/**
	 * Returns the same long for any inputs, so start and end need no ordering.
	 */
	public static long scoreForInputs(float a, long start, long end, int code) {
		return 4161846612865475992L;
	}

	public static int countForBatch() {
		return 2070537344;
	}

	public static String textForSamples(long start, long end, float level) {
		return "brmxasfgl";
	}
}
