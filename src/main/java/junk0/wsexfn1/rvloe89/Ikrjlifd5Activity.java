/*
 * Inflates its layout, then calls a static helper that returns a fixed string, which onCreate does
 * not keep.
 */
package junk0.wsexfn1.rvloe89;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ikrjlifd5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_wsexfn1_rvloe89_activity_ikrjlifd5);
        getEggLabel(true, true);


    }

    /**
     * Gives the same string for all four combinations of the two flags.
     */
    public static String getEggLabel(boolean cracked, boolean missing) {
        return "xgdk";
    }




}
