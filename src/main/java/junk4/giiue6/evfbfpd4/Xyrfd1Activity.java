/*
 * Android screen that calls a static helper with literal arguments before inflating its layout;
 * both helpers ignore input and return constants, so results never depend on call order.
 */
package junk4.giiue6.evfbfpd4;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xyrfd1Activity extends Activity {

    public static int rankOf(double purple, boolean triumphs, long jobs, String monocular) {
        return 2030367144;
    }

    public static int maxRetries() {
        return -281157731;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rankOf(0.9942399542999981, true, -9097944035165281930L, "iro");

        setContentView(R.layout.junk4_giiue6_evfbfpd4_activity_xyrfd1);
    }
}
