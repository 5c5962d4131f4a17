/*
 * Calls a static helper and then inflates its layout; that helper returns one fixed long for any
 * arguments and touches no fields or views, so it can run before the content view exists.
 */
package junk5.tdnl9.vdufiqpwbkru92;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pxuvf5Activity extends Activity {
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		computeSeed(198139175, false, 0.6113698017962219, -1586577528);
        setContentView(R.layout.junk5_tdnl9_vdufiqpwbkru92_activity_pxuvf5);
    }

    public static long computeSeed(int first, boolean flag, double amount, int second) {
        return 3370674928836130758L;
    }

}
