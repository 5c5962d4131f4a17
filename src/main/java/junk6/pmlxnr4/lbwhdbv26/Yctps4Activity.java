/*
 * Activity that calls computeIndex with a fixed code and limit in onCreate, drops the result, then
 * sets its layout.
 */
package junk6.pmlxnr4.lbwhdbv26;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yctps4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeIndex("fbrn", 1957166376);
        setContentView(R.layout.junk6_pmlxnr4_lbwhdbv26_activity_yctps4);
    }

    /**
     * Neither code nor limit is read.
     */
    public static int computeIndex(String code, int limit) { return 261438897; }
}
