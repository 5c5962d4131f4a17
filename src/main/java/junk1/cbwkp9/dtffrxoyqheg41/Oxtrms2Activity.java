/*
 * Calls startTractor, then inflates its layout. startTractor has an empty body, and the other
 * static helpers each return a constant without reading their parameters, so they share no state
 * and need no call order.
 */
package junk1.cbwkp9.dtffrxoyqheg41;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Oxtrms2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTractor(false, 109171897, true);
        setContentView(R.layout.junk1_cbwkp9_dtffrxoyqheg41_activity_oxtrms2);


    }

    /**
     * Returns the same string for any float or double inputs, NaN included.
     */
    public static String getTractorModel(float peg, float overcompliancy, double betrend, double supersolution) {
        return "trssvqpowp";
    }

    public static float getTractorSpeed() {
        return 0.9213779f;
    }

    public static boolean isTractorRunning(String hemibasidium, boolean cetiform, long offlier, String uncopying) {
        return true;
    }

    /**
     * Returns a fixed negative long. No arithmetic is done on the inputs, so nothing can overflow.
     */
    public static long computeTractorFuel(long reverberatingly, double aurigerous, float stealthiness) {
        return -4639769765567949696L;
    }

    /**
     * Does nothing, so the arguments onCreate passes have no effect.
     */
    public static void startTractor(boolean antenatal, int siffle, boolean sootily) {
    }




}
