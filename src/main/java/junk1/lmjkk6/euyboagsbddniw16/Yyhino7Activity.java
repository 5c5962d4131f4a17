/*
 * Calls wingSpanLabel with literal values and drops its result before inflating the layout; the
 * method reads none of its four parameters and always returns the same string.
 */
package junk1.lmjkk6.euyboagsbddniw16;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yyhino7Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wingSpanLabel(-3247428333248461162L, 0.5153082575092649, 0.5468865743497836, 1262548922);
		setContentView(R.layout.junk1_lmjkk6_euyboagsbddniw16_activity_yyhino7);
	}

	public static String wingSpanLabel(long time, double left, double right, int i) {
		return "wlwayib";
	}
}
