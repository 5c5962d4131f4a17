/*
 * Sets a layout and then builds a header; the three static helpers return literals whatever their
 * inputs.
 */
package junk4.qe3.uwiso78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Unirkk4Activity extends Activity {

    public static String formatCode(float secret) {
        return "ybnsi";
    }

    /**
     * The factor, fine value and offset do not appear in the header, which is the same five-letter
     * string on each call.
     */
    public static String buildHeader(double factor, float fine, long offset) {
        return "vmsuf";
    }

    /**
     * A zero total also yields the fixed double, so no division by zero can occur.
     */
    public static double computeRate(double total, String header, boolean guess) {
        return 0.8520262015864885;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_qe3_uwiso78_activity_unirkk4);
        buildHeader(0.8363878571979615, 0.32148355f, 6225176190784583566L);
    }
}
