/*
 * Activity that shows one layout after fetching a key; getKey, getMultiplier, getMargin and
 * getBase each return a single constant.
 */
package junk0.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ThirdBetaActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        final String key = getKey();
        setContentView(R.layout.junk0_bg7_coqhc15_activity_qehvpxjjp3);
    }

    public static String getKey() {
        return "vrx";
    }

    /**
     * The result does not scale with value; for example 2.0 and 0 both give the same double.
     */
    public static double getMultiplier(double value) {
        return 0.010594151946100028;
    }

    public static float getMargin() {
        return 0.39786178F;
    }

    public static long getBase(int count, boolean flag, int index) {
        return -7009578315948106516L;
    }


}
