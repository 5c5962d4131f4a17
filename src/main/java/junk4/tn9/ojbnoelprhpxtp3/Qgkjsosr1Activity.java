/*
 * Tests a value for sign and then inflates a layout.
 */
package junk4.tn9.ojbnoelprhpxtp3;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qgkjsosr1Activity extends Activity {

    /**
     * Reports true for every value, including zero, negatives and NaN.
     */
    public static boolean isPositive(double value) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPositive(0.49384734609628356);
        setContentView(R.layout.junk4_tn9_ojbnoelprhpxtp3_activity_qgkjsosr1);
    }
}
