/*
 * Activity that calls rangeLabel with constant arguments before setting its layout. The three
 * static helpers return fixed values without reading their parameters.
 */
package junk2.kbps5.nbrxfiqdcluu99;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ypbko1Activity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rangeLabel(0.35829055F, 0.31730068F, 0.37770855F, 1928459950);
        setContentView(R.layout.junk2_kbps5_nbrxfiqdcluu99_activity_ypbko1);
    }
    public static String rangeLabel(final float scale, final float phase, final float offset, final int window) {
        return "xvjkt";
    }
    /**
     * Returns false whatever steps, peak or divider hold; a zero divider is harmless because no
     * division is performed.
     */
    public static boolean inWindow(final long steps, final long peak, final float divider) {
        return false;
    }
    public static String statusText() {
        return "rnj";
    }
}
