/*
 * Activity that computes a weight with literal flags and factor, then sets its layout; each helper
 * returns a constant or does nothing.
 */
package junk4.yqbje2.ilsbhgmsgeejf71;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Krikalw1Activity extends Activity {

    /**
     * Returns the same negative int for any two strings, so the result does not reflect their
     * content.
     */
    public static int compareKeys(String first, String second) {
        return -464615699;
    }

    public static double computeWeight(boolean enabled, boolean strict, float factor) {
        return 0.6602844931298817;
    }

    public static int countMatches(boolean enabled, boolean strict, String tag) {
        return 1232965927;
    }

    /**
     * Empty body; neither argument is stored.
     */
    public static void resetCounter(float value, long id) {
    }

    public static float toFloatScale(double ratio) {
        return 0.42235726F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeWeight(true, false, 0.6138906F);
        setContentView(R.layout.junk4_yqbje2_ilsbhgmsgeejf71_activity_krikalw1);
    }


}
