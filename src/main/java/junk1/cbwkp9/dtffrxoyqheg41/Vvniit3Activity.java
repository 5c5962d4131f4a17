/*
 * Only inflates its layout in onCreate. The two static helpers are not called here, and each
 * returns a fixed number regardless of what it is given.
 */
package junk1.cbwkp9.dtffrxoyqheg41;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vvniit3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_cbwkp9_dtffrxoyqheg41_activity_vvniit3);


    }

    /**
     * Neither string is read, so a null string gives the same float.
     */
    public static float computeFenceHeight(String interductive, String omniponence, long reluct, float reticle) {
        return 0.16559368f;
    }

    public static double measureFenceLength(float rammack, int archaeography, boolean reman, boolean unnethe) {
        return 0.7712738939264508;
    }




}
