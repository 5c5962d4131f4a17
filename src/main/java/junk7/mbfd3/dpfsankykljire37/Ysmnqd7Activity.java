/*
 * Activity that calls stampFor on creation, ignores the returned long and then shows its layout;
 * all three static methods return constants independent of their inputs.
 */
package junk7.mbfd3.dpfsankykljire37;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ysmnqd7Activity extends Activity {


    public static float sumWeight(int count, float baseValue, int radius, String upper) { return 0.25669366F; }


    public static double averageRate(int limit, boolean lowerBound, float phase, double depth) { return 0.7847355632114155; }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // None of the four arguments is read, so any values here give the same result.
        stampFor("kouf", 0.11937416601883488, 0.32887776277857117, 1631479367);
        setContentView(R.layout.junk7_mbfd3_dpfsankykljire37_activity_ysmnqd7);
    }


    public static long stampFor(String body, double amplitude, double depth, int index) { return 4558250529533140548L; }
}
