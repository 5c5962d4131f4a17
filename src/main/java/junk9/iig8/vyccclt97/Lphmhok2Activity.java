/*
 * Android screen that calls computeRate once during creation, ignores its result and then inflates
 * its layout.
 */
package junk9.iig8.vyccclt97;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lphmhok2Activity extends Activity {

    /**
     * Both rates are ignored, so the result is always 0.266936f.
     */
    public static float computeRate(double computeUserRate, int computeCompanyRate) {
        float averageComputeFactor = 0.266936f;
        return averageComputeFactor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeRate(0.5550571121330642, -119477366);
        setContentView(R.layout.junk9_iig8_vyccclt97_activity_lphmhok2);
    }
}
