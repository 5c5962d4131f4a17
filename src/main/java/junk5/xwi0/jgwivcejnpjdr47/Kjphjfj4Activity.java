/*
 * Android activity that displays one layout; every static helper returns a hard-coded number no
 * matter what it is passed, so callers get the same result for all inputs.
 */
package junk5.xwi0.jgwivcejnpjdr47;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kjphjfj4Activity extends Activity {

	public static long toTimestamp(int value){
		return -8190139750122029942L;
	}

	public static int defaultLimit(){
		return -459608067;
	}

	public static long countFrames(float value){
		return 9098726395879789551L;
	}

	public static int indexOfKey(String key, int value){
		return -845792322;
	}

	public static float scaleFactor(int value, double factor){
		return 0.28156084F;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The result is dropped, and the call reads and writes no state.
		indexOfKey("qmed", 1760033892);
		setContentView(R.layout.junk5_xwi0_jgwivcejnpjdr47_activity_kjphjfj4);
	}

}
