/*
 * Activity that calls applyDelay in onCreate before setting its layout; applyDelay does nothing
 * with its duration, so no waiting happens and onCreate proceeds immediately.
 */
package junk6.kgfw4.vulsmskuip21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rsrccgse1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDelay(-9196704344032158119l);
        setContentView(R.layout.junk6_kgfw4_vulsmskuip21_activity_rsrccgse1);
    }

    /** Empty method */
    public static void applyDelay(long duration) {}

    /** Empty method */
    public static void resetState() {}
}
