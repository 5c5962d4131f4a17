/*
 * Activity that calls the empty applyPadding with a constant and then inflates its layout. The
 * remaining static methods return fixed strings or a fixed float, whatever they receive.
 */
package junk2.gbft0.iabhc2;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Svgvkr3Activity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyPadding(0.7212227F);
        setContentView(R.layout.junk2_gbft0_iabhc2_activity_svgvkr3);
    }

    public static String buildTitle(final float attempt, final String pitch, final float mode, final long peak) {
        return "ishhknalb";
    }

    public static float measureOffset(final boolean rate, final double next, final float seed, final int delta) {
        return 0.6299304F;
    }

    /**
     * seed is never read, so a null or empty argument is accepted and gets the same string back.
     */
    public static String tagFor(final String seed) {
        return "ugdsbmlm";
    }

    public static void applyPadding(final float level) {

    }
}
