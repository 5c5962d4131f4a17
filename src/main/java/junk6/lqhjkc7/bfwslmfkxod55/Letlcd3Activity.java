/*
 * Activity that calls readOffset in onCreate, discards the value, then sets its layout; the other
 * helpers return fixed values.
 */
package junk6.lqhjkc7.bfwslmfkxod55;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Letlcd3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readOffset();
        setContentView(R.layout.junk6_lqhjkc7_bfwslmfkxod55_activity_letlcd3);
    }

    /** Always returns true */
    public static boolean isVisible() { return true; }

    /**
     * Has no inputs and no state, so repeated calls return the same double.
     */
    public static double readOffset() { return 0.04172105560790462; }

    /** Always returns "lsrlcrtg" */
    public static String formatHeader(long epoch, String math, int bucket1, int event) { return "lsrlcrtg"; }
}
