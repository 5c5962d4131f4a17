/*
 * Calls a static range check before setting its layout; both static methods return constants
 * regardless of input.
 */
package junk5.xky7.ayqap65;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wgvcmwi1Activity extends Activity {
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		verifyRange(0.759912f, 0.1452303966301477);
        setContentView(R.layout.junk5_xky7_ayqap65_activity_wgvcmwi1);
    }

    public static boolean verifyRange(float factor, double amount) {
        return true;
    }

    /**
     * Returns one negative integer for any double, NaN and infinities included.
     */
    public static int quantizeLevel(double value) {
        return -1797201687;
    }

}
