/*
 * Android activity that inflates one layout after one helper call whose result is discarded; each
 * static helper returns a fixed value or does nothing, whatever its parameters.
 */
package junk5.yjduev4.txwxvgxheofqj59;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Abpewf5Activity extends Activity {

	public static int selectIndex(int index, boolean flag, double factor, String text){
		return -1093504443;
	}

	public static int countItems(long value, float ratio){
		return 1165712906;
	}

	public static void notifyChange(float ratio, boolean flag){
	}

	/**
	 * Returns false for both true and false inputs.
	 */
	public static boolean isReady(boolean flag){
		return false;
	}

	public static String buildKey(String text){
		return "jnvsrh";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The returned index is discarded.
		selectIndex(-748274449, true, 0.42196568337468787, "gbvhvvr");
		setContentView(R.layout.junk5_yjduev4_txwxvgxheofqj59_activity_abpewf5);
	}

}
