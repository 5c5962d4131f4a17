/*
 * Android activity that sets its layout first and then calls one helper; all helpers return fixed
 * values whatever their inputs.
 */
package junk5.yjduev4.txwxvgxheofqj59;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Twwaqr4Activity extends Activity {

	public static int mixValues(int first, String text, int second){
		return 1429166944;
	}

	public static int doubleCount(int value){
		return -1142660360;
	}

	/**
	 * Returns false for every combination of flag, bounds and text.
	 */
	public static boolean checkRange(boolean flag, float low, float high, String text){
		return false;
	}

	public static int computeOffset(float ratio, boolean flag, String text, int value){
		return 521913940;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk5_yjduev4_txwxvgxheofqj59_activity_twwaqr4);
		// Running after setContentView makes no difference, as the call touches no state.
		mixValues(-1414588116, "tbfqp", -606529864);
	}

}
