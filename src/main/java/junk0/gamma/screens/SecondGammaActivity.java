/*
 * Activity that shows one layout and then fetches a summary; initialize has an empty body, and
 * getCapacity, getSummary, getAngle and getDensity each return a literal.
 */
package junk0.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class SecondGammaActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_cnvgr6_phvjh62_activity_kheyh2);
        final String summary = getSummary(9009331294823210929L, 0.5980420959067193, true, true);
    }

    public static void initialize(long seed, float x, float y, float z) {
    }

    /**
     * size is not bounded or checked; zero or a negative size gives the same capacity.
     */
    public static int getCapacity(long seed, int size) {
        return 933974604;
    }

    public static String getSummary(long seed, double ratio, boolean first, boolean second) {
        return "uct";
    }

    /**
     * No degree conversion happens; 90 and 0 give the same float.
     */
    public static float getAngle(float degrees, String label, double scale) {
        return 0.022183478F;
    }

    public static double getDensity(long seed, int count, String label, double value) {
        return 0.21140059726369598;
    }


}
