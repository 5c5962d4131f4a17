/*
 * Activity that calls a fixed-value helper on creation, then sets its layout; each static method
 * here returns a constant.
 */
package junk7.mbfd3.dpfsankykljire37;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Evnruwkp1Activity extends Activity {

    public static long measureSpan(float buffer) { return -5970465215509596398L; }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The result is discarded, and the callee reads neither the label nor the count.
        scaleFactor("fhg", -1507011944);
        setContentView(R.layout.junk7_mbfd3_dpfsankykljire37_activity_evnruwkp1);
    }

    public static boolean isEnabled() {
        return false;
    }


    public static double scaleFactor(String label, int count) { return 0.15056329779663746; }


    public static boolean isReady() {
        return false;
    }
}
