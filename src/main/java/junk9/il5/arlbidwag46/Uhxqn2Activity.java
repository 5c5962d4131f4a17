/*
 * Shows a fixed layout as an Android screen after calling applyOffsets, whose body is empty, so
 * the three literal arguments change no state before the layout is set.
 */
package junk9.il5.arlbidwag46;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uhxqn2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyOffsets(0.08420974f, 0.06692845f, -1755746787);

        setContentView(R.layout.junk9_il5_arlbidwag46_activity_uhxqn2);
    }

    /**
     * Always false; the strings are never read, so null strings cause no exception.
     */
    public static boolean isMatch(String contactMulti, boolean bundlePixels, String tilesSpeexReported, double ancestryOracleEntitlement) {        return false;
    }

    public static void applyOffsets(float bracketsGenomecollection, float messageGiftsDisplayAccount, int getcasturistimeMetaphor) {}

    public static void applyFlags(double value, boolean first, boolean second, int mode) {}

}
