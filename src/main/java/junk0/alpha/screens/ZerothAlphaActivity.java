/*
 * Activity that shows one layout after fetching a suffix; getSuffix, getLimit and getOffset each
 * return a literal whatever flags or numbers are passed.
 */
package junk0.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ZerothAlphaActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        final String suffix = getSuffix(false, false, 365108229);
        setContentView(R.layout.junk0_aaet9_cxpjwhnl25_activity_djnhxpdh0);
    }

    public static String getSuffix(boolean first, boolean second, int count) {
        return "gum";
    }

    public static int getLimit(boolean flag, double value) {
        return -1374938149;
    }

    /**
     * start and end are not compared or checked, so a reversed range gives the same result.
     */
    public static long getOffset(boolean flag, float start, float end) {
        return 2354136171364468401L;
    }


}
