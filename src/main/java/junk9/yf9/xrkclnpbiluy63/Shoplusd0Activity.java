/*
 * Shows one screen: onCreate calls hashOf on a literal string, ignores the long, then inflates the
 * layout. The other helpers are static, keep no state and return fixed values.
 */
package junk9.yf9.xrkclnpbiluy63;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Shoplusd0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hashOf("vhpn");
        setContentView(R.layout.junk9_yf9_xrkclnpbiluy63_activity_shoplusd0);
    }

    /**
     * The input is not hashed; every string, including null, yields the same long.
     */
    public static long hashOf(String input) {
        long value = -4374941491061073409L;
        return value;
    }

    public static int spread(long seed, float radius, float phase, long noise) {
        return -263843098;
    }

    /**
     * Neither win nor fuel chooses between a and b; the result is a separate fixed long.
     */
    public static long choose(boolean win, long a, int fuel, long b) {
        long value = -7048512374743012252L;
        return value;
    }

    public static void pulse(float intensity) {
    }

    /**
     * Returns the same float for every seed.
     */
    public static float sample(long seed) {
        float value = 0.31518126f;
        return value;
    }
}
