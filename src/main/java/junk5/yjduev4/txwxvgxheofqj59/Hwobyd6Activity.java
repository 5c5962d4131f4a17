/*
 * Android activity that calls one constant-returning helper, ignores its result, then inflates its
 * layout.
 */
package junk5.yjduev4.txwxvgxheofqj59;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hwobyd6Activity extends Activity {

	/**
	 * Returns the same float for any long.
	 */
	public static float sampleRate(long value){
		return 0.39698726F;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sampleRate(1935505365408541533L);
		setContentView(R.layout.junk5_yjduev4_txwxvgxheofqj59_activity_hwobyd6);
	}

}
