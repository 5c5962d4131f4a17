/*
 * Calls baseGauge on creation, discards the value, and inflates its layout. baseGauge,
 * gaugeReading and gaugeLevel each return one constant, so no reading changes with level, factor,
 * seed, limit or scale.
 */
package junk9.hej6.rqechrn10;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kjifrwgv6Activity extends Activity {
    public static double baseGauge() {
        return 0.7003966696483955d;
    }

    public static float gaugeReading(double level, float factor) {
        return 0.35328096f;
    }

    public static float gaugeLevel(boolean enabled, long seed, int limit, float scale) {
        return 0.7232271f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseGauge();
        setContentView(R.layout.junk9_hej6_rqechrn10_activity_kjifrwgv6);
    }
}
