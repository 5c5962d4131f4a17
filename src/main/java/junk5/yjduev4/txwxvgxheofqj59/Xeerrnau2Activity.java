/*
 * Android activity that inflates one layout; its static helpers return constants, and logEvent has
 * an empty body, so nothing is recorded or shared.
 */
package junk5.yjduev4.txwxvgxheofqj59;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xeerrnau2Activity extends Activity {

	public static String makeTag(int value, String text, float ratio){
		return "crbvvgdf";
	}

	public static void logEvent(long first, long second, float ratio, String text){
	}

	/**
	 * Returns the same float for any two inputs, and neither input is read.
	 */
	public static float averageWeight(float first, float second){
		return 0.35487318F;
	}

	public static long estimateCost(long value, String text, float ratio){
		return -8400831718409478620L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		makeTag(-609050933, "lxuo", 0.15285033F);
		setContentView(R.layout.junk5_yjduev4_txwxvgxheofqj59_activity_xeerrnau2);
	}

}
