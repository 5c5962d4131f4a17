/*
 * Android screen that inflates its layout first and then calls a static helper; the helpers ignore
 * their arguments, so each yields a fixed value even when the string passed is null.
 */
package junk4.giiue6.evfbfpd4;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Chjefvrko4Activity extends Activity {

    public static int countPairs(boolean increment, long first, long second) {
        return 865450509;
    }

    public static double blendValue(double course, String code, boolean fromElement) {
        return 0.0970602285348402;
    }

    public static long baseTicks() {
        return 2332955384026442936L;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk4_giiue6_evfbfpd4_activity_chjefvrko4);
        blendValue(0.11717573619110033, "mtqebih", false);
    }
}
