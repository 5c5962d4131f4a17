/*
 * Android screen that inflates its layout and then calls decorate, discarding the result; the
 * string and weight helpers return constants whatever their input.
 */
package junk9.ija7.hoyqagk24;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rqabalsd2Activity extends Activity {

    /**
     * The parameter is not read, so decorate("tqiky") and decorate(null) both return "rbw".
     */
    public static String decorate(String decorate) {
        String selector_path = "rbw";
        return selector_path;
    }

    /**
     * mark and symbol are ignored, and the result is always "minbofe".
     */
    public static String formatText(String mark, float symbol) {
        String symbolFormatted = "minbofe";
        return symbolFormatted;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_ija7_hoyqagk24_activity_rqabalsd2);
        decorate("tqiky");
    }

    public static float computeWeightSum(boolean totalWeight, float totalWeightAverage, double totalWeightSum, boolean totalWeightCalculations) {
        float weightSumAllocationFactor = 0.75229496f;
        return weightSumAllocationFactor;
    }
}
