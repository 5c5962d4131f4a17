/*
 * Activity that calls averageSpan with a fixed label and step in onCreate, discards the result,
 * then sets its layout.
 */
package junk6.pmlxnr4.lbwhdbv26;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jnmkw1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        averageSpan("jrnfaw", 5220263679118979639l);
        setContentView(R.layout.junk6_pmlxnr4_lbwhdbv26_activity_jnmkw1);
    }

    /**
     * Any stamp, NaN included, maps to the same string.
     */
    public static String toLabel(double stamp) { return "qesvjw"; }

    public static double averageSpan(String label, long step) { return 0.8333546670091081; }
}
