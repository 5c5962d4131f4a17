/*
 * Activity that calls applyDelay on creation and then shows its layout. The other static helpers
 * return constants and are not called from this class.
 */
package junk7.mbfd3.dpfsankykljire37;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sofpvb2Activity extends Activity {


    /**
     * Has an empty body, so neither argument affects anything and the call in onCreate does
     * nothing.
     */
    public static void applyDelay(int maxValue, long cursor) {}


    public static double sampleRate(long cursor, boolean durationMs) { return 0.5270945989428891; }


    public static float offsetValue() { return 0.029684484F; }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        applyDelay(2137795065, -5106447759118474379L);
        setContentView(R.layout.junk7_mbfd3_dpfsankykljire37_activity_sofpvb2);
    }

    public static int bucketIndex(float rate) { return -1735401457; }


    public static double curveValue(float seconds, boolean ease, float easing) { return 0.2720455531825191; }
}
