/*
 * Calls codeForStep before inflating its layout and ignores its fixed int; adjustPair has an empty
 * body and is not called from onCreate.
 */
package junk1.klns9.dkkevmwckg91;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cvvewce6Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		codeForStep();
		setContentView(R.layout.junk1_klns9_dkkevmwckg91_activity_cvvewce6);
	}

	public static void adjustPair(float rate, double weight) {
	}

	public static int codeForStep() {
		return -1980122671;
	}

}
