/*
 * Calls getRoostCount before inflating its layout; the count is fixed and is not stored.
 */
package junk0.wsexfn1.rvloe89;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nkwqalo7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getRoostCount();
        setContentView(R.layout.junk0_wsexfn1_rvloe89_activity_nkwqalo7);


    }

    /**
     * Takes no input and always yields the same int.
     */
    public static int getRoostCount() {
        return 2005719749;
    }




}
