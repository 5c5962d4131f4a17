/*
 * Android activity that calls a helper which always reports false, discards that answer and shows
 * one layout.
 */
package junk5.yjduev4.txwxvgxheofqj59;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mdamku3Activity extends Activity {

	public static boolean isLocked(){
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isLocked();
		setContentView(R.layout.junk5_yjduev4_txwxvgxheofqj59_activity_mdamku3);
	}

}
