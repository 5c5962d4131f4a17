/*
 * Inflates a fixed layout when created, after calling a span helper; both static helpers return
 * constants regardless of input.
 */
package junk2.rng6.qjmskvj31;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ayebcope1Activity extends Activity {

    public static boolean isAligned(double x, String key, double phase) {
        return false;
    }

    /**
     * A negative depth is accepted, as nothing reads it.
     */
    public static long measureSpan(double scale, int depth) {
        return 3634021883237859902L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        measureSpan(0.8261826423653897, -871613597);
        setContentView(R.layout.junk2_rng6_qjmskvj31_activity_ayebcope1);
    }
}
