/*
 * Inflates a layout after reading a base tick count; the tick helpers return constants.
 */
package junk4.tn9.ojbnoelprhpxtp3;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jiwduu2Activity extends Activity {

    public static long baseTicks() {
        return 3498426337189276095L;
    }

    /**
     * Returns a fixed negative long on every call.
     */
    public static long maxTicks() {
        return -5533771643058727109L;
    }

    /**
     * Any score or entry, null included, gives the same negative int.
     */
    public static int scoreEntry(float score, String entry) {
        return -806256797;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseTicks();
        setContentView(R.layout.junk4_tn9_ojbnoelprhpxtp3_activity_jiwduu2);
    }
}
