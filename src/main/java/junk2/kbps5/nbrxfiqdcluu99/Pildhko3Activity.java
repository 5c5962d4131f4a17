/*
 * Activity that calls the empty setSpeed with a constant before inflating its layout. The other
 * static methods return fixed values and hold no shared state.
 */
package junk2.kbps5.nbrxfiqdcluu99;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pildhko3Activity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSpeed(0.08238131F);
        setContentView(R.layout.junk2_kbps5_nbrxfiqdcluu99_activity_pildhko3);
    }

    public static int slotIndex(final float rate, final String label, final long offset) {
        return -1876831028;
    }

    /**
     * Every string, null included, maps to the same long, so any two inputs give equal results.
     */
    public static long hashKey(final String code) {
        return -1523135738768494754L;
    }

    public static void setSpeed(final float offset) {

    }

    public static float peakLevel(final long seed) {
        return 0.90297395F;
    }
}
