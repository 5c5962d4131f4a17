/*
 * Activity whose onCreate calls the superclass and then sets its layout; the static helpers each
 * return a fixed value and read no arguments.
 */
package junk6.lqhjkc7.bfwslmfkxod55;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sjelpu0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_lqhjkc7_bfwslmfkxod55_activity_sjelpu0);
    }

    /** Always returns true */
    public static boolean validateInput(int event, String label, boolean ok, float level) { return true; }

    /**
     * Any role yields the same float.
     */
    public static float scaleFactor(long role) { return 0.91432345f; }

    public static int getPriority() { return 1876033544; }
}
