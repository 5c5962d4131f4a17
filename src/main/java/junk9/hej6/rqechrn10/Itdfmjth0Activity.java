/*
 * Only inflates its layout in onCreate. The two transform helpers ignore their inputs:
 * transformText returns a fixed string for any label, level or density, and transformAmount
 * returns a fixed double.
 */
package junk9.hej6.rqechrn10;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Itdfmjth0Activity extends Activity {
    public static String transformText(String label, float level, double density) {
        return "chksvf";
    }

    public static double transformAmount(boolean strict, int index, double total) {
        return 0.006395698873093991d;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_hej6_rqechrn10_activity_itdfmjth0);
    }
}
