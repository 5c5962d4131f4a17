/*
 * Ranks items and then sets a layout; both helpers ignore their inputs and return constants.
 */
package junk4.tn9.ojbnoelprhpxtp3;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pwoybk6Activity extends Activity {

    /**
     * Returns one fixed double whatever val and ref are.
     */
    public static double projectValue(long val, double ref) {
        return 0.24255049311074295;
    }

    /**
     * Neither op nor position changes the rank; all inputs give one positive int.
     */
    public static int rankItems(double value, double dimension, int op, long position) {
        return 1082783931;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rankItems(0.7158807670784797, 0.23550619533666717, 1498417163, 665970742742516007L);
        setContentView(R.layout.junk4_tn9_ojbnoelprhpxtp3_activity_pwoybk6);
    }
}
