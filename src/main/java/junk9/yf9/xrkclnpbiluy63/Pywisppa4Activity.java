/*
 * Shows one screen: the layout is set first, then sum is called with literal longs and its int
 * ignored. Each helper returns a constant, and none reads another's result or any shared field.
 */
package junk9.yf9.xrkclnpbiluy63;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pywisppa4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_yf9_xrkclnpbiluy63_activity_pywisppa4);
        sum(-5501208710121235263L, 8454520306511806664L, "rocdrrwm", 1964950564224639630L);
    }

    public static boolean ready() {
        boolean value = true;
        return value;
    }

    /**
     * Nothing is added, so large first and second values cannot overflow; the result is a fixed
     * int.
     */
    public static int sum(long first, long second, String mode, long seed) {
        int result = -1729694587;
        return result;
    }

    public static double average(String label, boolean odd, String fallback) {
        return 0.6455850201210616;
    }

    /**
     * odd, tau, phase and gain do not affect the returned float.
     */
    public static float noise(boolean odd, double tau, long phase, double gain) {
        return 0.002568245f;
    }

    /**
     * A null key cannot throw, since key is never read.
     */
    public static double normalize(String key) {
        return 0.9467074584508761;
    }
}
