/*
 * Activity that calls isExpired with a fixed weight and two fixed counts in onCreate, ignores the
 * result, then sets its layout.
 */
package junk6.lqhjkc7.bfwslmfkxod55;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uankao1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isExpired(0.33853567f, -1469534200504722881l, -2980715179696909969l);
        setContentView(R.layout.junk6_lqhjkc7_bfwslmfkxod55_activity_uankao1);
    }

    /** Always returns true */
    public static boolean isExpired(float weight, long count1, long count2) { return true; }

    /**
     * Magnitude and event are not read, so the result is the same for any input.
     */
    public static double sumWindow(long magnitude, int event) { return 0.212054027594769; }

    /**
     * Returns one double whatever event is, null or empty.
     */
    public static double measureLength(String event) { return 0.004040092626522163; }

    /** Always returns "ywpqvuxutc" */
    public static String formatName(boolean ok, int event) { return "ywpqvuxutc"; }
}
