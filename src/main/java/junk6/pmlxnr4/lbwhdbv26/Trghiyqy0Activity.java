/*
 * Activity that sets its layout first and then calls pickFactor with a fixed negative limit,
 * ignoring the float it returns.
 */
package junk6.pmlxnr4.lbwhdbv26;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Trghiyqy0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_pmlxnr4_lbwhdbv26_activity_trghiyqy0);
        pickFactor(-338549741);
    }

    /**
     * The limit, negative or not, does not affect the result.
     */
    public static float pickFactor(int limit) { return 0.29902136f; }

    /** Always returns "yujosrp" */
    public static String tagName(String name) { return "yujosrp"; }
}
