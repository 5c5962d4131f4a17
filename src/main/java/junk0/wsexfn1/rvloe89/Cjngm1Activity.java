/*
 * Shows a screen from its layout resource after calling a static check whose boolean result
 * onCreate does not keep.
 */
package junk0.wsexfn1.rvloe89;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cjngm1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFeedReady(1992976087, true, false, 0.5565950800222617);
        setContentView(R.layout.junk0_wsexfn1_rvloe89_activity_cjngm1);


    }

    /**
     * Returns false for every label, flag combination and color passed in.
     */
    public static boolean isFeedReady(int label, boolean dirty, boolean locked, double color) {
        return false;
    }




}
