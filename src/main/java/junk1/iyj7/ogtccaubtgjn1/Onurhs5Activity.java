/*
 * Inflates one layout in onCreate, first calling a no-argument static helper and dropping the
 * fixed int it returns.
 */
package junk1.iyj7.ogtccaubtgjn1;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Onurhs5Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		codeForSeed();
		setContentView(R.layout.junk1_iyj7_ogtccaubtgjn1_activity_onurhs5);
	}

	public static int codeForSeed() {
		return -1223129010;
	}
}
