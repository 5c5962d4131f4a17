/*
 * Calls isFlagSet on creation and ignores the outcome before setting its layout. isFlagSet returns
 * false for every boost and mask, so nothing shown depends on it.
 */
package junk9.hej6.rqechrn10;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dkxnsfep3Activity extends Activity {
    public static boolean isFlagSet(double boost, long mask) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFlagSet(0.8819223305776002, -7616880339846024527L);
        setContentView(R.layout.junk9_hej6_rqechrn10_activity_dkxnsfep3);
    }
}
