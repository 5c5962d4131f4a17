/*
 * Calls a static helper before inflating its layout; the helper reads neither argument and returns
 * a constant, so that order has no visible effect.
 */
package junk5.tdnl9.vdufiqpwbkru92;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jpndyyx2Activity extends Activity {
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		adjustRate(0.998640871304, true);
        setContentView(R.layout.junk5_tdnl9_vdufiqpwbkru92_activity_jpndyyx2);
    }

    public static double adjustRate(double rate, boolean flag) {
        return 0.2853029966101329;
    }

}
