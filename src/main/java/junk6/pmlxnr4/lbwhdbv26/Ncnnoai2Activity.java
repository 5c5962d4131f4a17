/*
 * Activity that passes a fixed string to estimateCost in onCreate and ignores the returned double
 * before setting its layout.
 */
package junk6.pmlxnr4.lbwhdbv26;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ncnnoai2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        estimateCost("vgh");
        setContentView(R.layout.junk6_pmlxnr4_lbwhdbv26_activity_ncnnoai2);
    }

    /** Always returns "fdfxfch" */
    public static String describeState(float key) { return "fdfxfch"; }

    /**
     * Source is unread, so null is accepted and the result never changes.
     */
    public static double estimateCost(String source) { return 0.9351158952114456; }
}
