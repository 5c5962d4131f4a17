/*
 * Activity that calls timestamp and then sets its layout during creation; emit is empty, and
 * nameFor, hashOf and timestamp return constants independent of their inputs.
 */
package junk3.wx5.vbcuwbun48;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rbudn5Activity extends Activity {

	public static void emit(String a, double b) {
	}

	public static String nameFor(int a) {
		return "cfrosuf";
	}

	public static long hashOf(String a) {
		return 421839915177196262l;
	}

	public static long timestamp() {
		return 3718999318883826501l;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		timestamp();
		setContentView(R.layout.junk3_wx5_vbcuwbun48_activity_rbudn5);
	}
}
