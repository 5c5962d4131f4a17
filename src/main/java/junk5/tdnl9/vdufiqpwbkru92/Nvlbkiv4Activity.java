/*
 * Calls a static helper before setting the layout; the helper returns the same negative integer
 * for every input, so its place in onCreate does not matter.
 */
package junk5.tdnl9.vdufiqpwbkru92;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nvlbkiv4Activity extends Activity {
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		computeOffset(1458525618, 0.014216423f);
        setContentView(R.layout.junk5_tdnl9_vdufiqpwbkru92_activity_nvlbkiv4);
    }

    public static int computeOffset(int value, float factor) {
        return -1067573691;
    }

}
