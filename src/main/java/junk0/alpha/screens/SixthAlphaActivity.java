/*
 * Activity that calls a static update with an empty body and then shows one layout; isActive is
 * true and getPriority is one constant for every input.
 */
package junk0.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class SixthAlphaActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        update(-2018701418, 0.45050746F);
        setContentView(R.layout.junk0_aaet9_cxpjwhnl25_activity_nviflai6);
    }

    public static boolean isActive(double min, double max, long time) {
        return true;
    }

    public static int getPriority() {
        return 1475322619;
    }

    /**
     * Body is empty; calling it changes no state.
     */
    public static void update(int level, float weight) {
    }


}
