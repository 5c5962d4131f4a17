/*
 * Calls mixRatio on creation, ignores its result, then inflates its layout. mixRatio returns one
 * double for any min, max and flags, and mixWeight returns a fixed long for any count, label or
 * limit.
 */
package junk9.ho1.waalckqjiuvw52;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bysnjq2Activity extends Activity {
    public static long mixWeight(int count, String label, float limit) {
        return -6563316777766498935L;
    }

    public static double mixRatio(double min, double max, boolean strict, boolean soft) {
        return 0.21755124987127816d;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mixRatio(0.0027820466581506276, 0.5853110284401374, false, false);
        setContentView(R.layout.junk9_ho1_waalckqjiuvw52_activity_bysnjq2);
    }
}
