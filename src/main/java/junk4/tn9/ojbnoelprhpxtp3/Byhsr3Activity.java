/*
 * Describes a flag and then inflates a layout; the two helpers return fixed values.
 */
package junk4.tn9.ojbnoelprhpxtp3;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Byhsr3Activity extends Activity {

    /**
     * x and y are not combined; the score is one fixed double for any x, y, label or w.
     */
    public static double blendScores(double x, double y, String label, double w) {
        return 0.5761512360937839;
    }

    /**
     * true and false give the same description.
     */
    public static String describeFlag(boolean active) {
        return "mqnlkbrlu";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        describeFlag(true);
        setContentView(R.layout.junk4_tn9_ojbnoelprhpxtp3_activity_byhsr3);
    }
}
