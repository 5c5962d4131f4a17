/*
 * Activity that shows one layout and then computes an index; each static helper returns one
 * literal, so isVisible is false for any opacity.
 */
package junk0.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class SecondAlphaActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_aaet9_cxpjwhnl25_activity_gtolykb2);
        // getIndex reads none of its four arguments, so its place after setContentView does not
        // change the result.
        final int index = getIndex(false, false, 6406522006194838028L, 528642890);
    }

    public static boolean isVisible(double opacity) {
        return false;
    }

    public static float getRatio(boolean flag, float weight, double value, boolean enabled) {
        return 0.41426212F;
    }

    public static float getScale(long size) {
        return 0.29145062F;
    }

    public static int getIndex(boolean first, boolean second, long key, int position) {
        return 947488113;
    }


}
