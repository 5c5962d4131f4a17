/*
 * Activity that displays its layout on creation; the static helpers keep no state, and
 * computeIndex and ratio return constants whatever their arguments are.
 */
package junk3.wx5.vbcuwbun48;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ghfgrlx2Activity extends Activity {

	public static void setBounds(float a, float b) {
	}

	public static int computeIndex(long a, float b, long c) {
		return -613287781;
	}

	public static double ratio(int a, int b, int c, long d) {
		return 0.6203918229611369;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setBounds has an empty body, so this call changes nothing.
		setBounds(0.10934043f, 0.8528565f);
		setContentView(R.layout.junk3_wx5_vbcuwbun48_activity_ghfgrlx2);
	}
}
