/*
 * Activity whose onCreate only inflates its layout; it calls none of the static helpers, and each
 * helper returns a constant or, for renderTag, does nothing.
 */
package junk2.kbps5.nbrxfiqdcluu99;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wabvn0Activity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_kbps5_nbrxfiqdcluu99_activity_wabvn0);
    }

    public static double dampingRatio() {
        return 0.10330329969802898D;
    }

    /**
     * delta and index are ignored, so NaN, zero or negative inputs all give the same long.
     */
    public static long stepTicks(final double delta, final int index) {
        return -6642180945524116550L;
    }
    /**
     * Returns false for every band value.
     */
    public static boolean isActive(final long band) {
        return false;
    }
    public static float startOffset() {
        return 0.34371108F;
    }
    public static void renderTag(final String delta, final int band, final int section, final int speed) {
        
    }
}
