/*
 * Sets a layout on creation; its static helpers ignore their parameters, one doing nothing and the
 * other returning a fixed double.
 */
package junk4.nyru5.dklrspcdmsu13;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gsqkst3Activity extends Activity {

    /**
     * Has an empty body, so nothing happens for any iterations, multiplier or seed.
     */
    public static void applyDelay(int iterations, float multiplier, long seed) {
    }

    public static double scaleValue(boolean flag, String tag, float ratio, int index) {
        return 0.7576033409542774;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned double is not kept, and the call changes no state.
        scaleValue(true, "tcfcgibroh", 0.6311833f, -1965678115);
        setContentView(R.layout.junk4_nyru5_dklrspcdmsu13_activity_gsqkst3);
    }
}
