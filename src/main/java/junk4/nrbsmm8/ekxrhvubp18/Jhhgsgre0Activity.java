/*
 * Activity that fetches a caption it does not display, then inflates its layout; the remaining
 * statics return constants or do nothing and share no fields.
 */
package junk4.nrbsmm8.ekxrhvubp18;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jhhgsgre0Activity extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getCaption();

		setContentView(R.layout.junk4_nrbsmm8_ekxrhvubp18_activity_jhhgsgre0);

	}
	
	public static float sampleLevel(int index, double seed,
			boolean initial, long size) {
		
		// Returns the same level for any index, seed or size.
		return 0.13811707F;
	}
	
	public static long nextSequence(double rate, String funcName) {
		
		return 211585775441419173L;
	}
	
	public static String getCaption() {
		
		return "clb";
	}
	
	public static float scaleValue(int input1, float input2) {
		
		return 0.58090943F;
	}
	
	public static void clearBuffer() {
		
		
	}
	
	
}
