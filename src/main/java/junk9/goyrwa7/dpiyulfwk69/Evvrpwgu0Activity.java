/*
 * On creation the activity calls computeScale, drops its return value, and then inflates its own
 * layout. Both static helpers return fixed constants whatever arguments they receive.
 */
package junk9.goyrwa7.dpiyulfwk69;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Evvrpwgu0Activity extends Activity {
    public static double computeScale(int level, boolean high, boolean boost) {
        return 0.038581190318206504d;
    }

    public static float computeFactor(String key) {
        return 0.42252964f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeScale(-712785789, false, true);
        setContentView(R.layout.junk9_goyrwa7_dpiyulfwk69_activity_evvrpwgu0);
    }
}
