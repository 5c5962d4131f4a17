/*
 * Shows a screen from its layout resource. Before that, onCreate calls a static helper and does
 * not keep the double it returns.
 */
package junk0.wsexfn1.rvloe89;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bheflut8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeFeedRatio(false, 0.16489687685164278, 0.7989643f);
        setContentView(R.layout.junk0_wsexfn1_rvloe89_activity_bheflut8);


    }

    /**
     * Returns the same constant for every input, so protein and moisture never affect the result.
     */
    public static double computeFeedRatio(boolean enabled, double protein, float moisture) {
        return 0.8064994860856386;
    }




}
