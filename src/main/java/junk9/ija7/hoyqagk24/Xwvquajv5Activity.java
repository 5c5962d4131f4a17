/*
 * Android screen that calls isEligible before inflating its layout; the check answers true for any
 * score and user, and its result is discarded.
 */
package junk9.ija7.hoyqagk24;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xwvquajv5Activity extends Activity {

    public static boolean isEligible(float validData, int user) {
        boolean validParam = true;
        return validParam;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEligible(0.20524424f, 222011479);
        setContentView(R.layout.junk9_ija7_hoyqagk24_activity_xwvquajv5);
    }
}
