/*
 * Android activity that displays one layout; its three static helpers return constants and read
 * none of their arguments.
 */
package junk5.yjduev4.txwxvgxheofqj59;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dnqgecfhy1Activity extends Activity {

	public static long deriveSeed(double factor, float ratio, boolean flag, long value){
		return -710152506981564052L;
	}

	/**
	 * Returns the same negative int for every pair, so equal and unequal inputs give one result.
	 */
	public static int compareValues(double first, double second){
		return -527678136;
	}

	public static String labelFor(int index, String text){
		return "ref";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		compareValues(0.7281196339387732, 0.2995589358859633);
		setContentView(R.layout.junk5_yjduev4_txwxvgxheofqj59_activity_dnqgecfhy1);
	}

}
