/*
 * Activity that shows one layout and then fetches a rate; prepare is empty, isOpen is false for
 * any id and the remaining getters return constants.
 */
package junk0.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ZerothBetaActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_bg7_coqhc15_activity_hfdilosg0);
        final double rate = getRate(-212463465, 2034810301);
    }

    public static float getAlpha(long seed, float start, float end, double scale) {
        return 0.8861416F;
    }

    public static boolean isOpen(long id) {
        return false;
    }

    public static void prepare() {
    }

    public static long getTimestamp() {
        return -1225904857063365741L;
    }

    /**
     * The two ints are never added or multiplied, so large inputs cannot overflow here.
     */
    public static double getRate(int first, int second) {
        return 0.21864446408553595;
    }


}
