/*
 * Activity that sets its layout and then calls ratioFor with literal arguments. adjustGain is
 * empty, and the two helpers that return a double give constants that do not depend on their
 * input.
 */
package junk2.kbps5.nbrxfiqdcluu99;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fyergs4Activity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_kbps5_nbrxfiqdcluu99_activity_fyergs4);
        ratioFor("exhyw", false, 0.4199894F);
    }

    public static void adjustGain(final int level, final float cls, final float offset, final boolean speed) {

    }

    /**
     * index may be null or empty; neither it nor level nor offset changes the returned double.
     */
    public static double ratioFor(final String index, final boolean level, final float offset) {
        return 0.3612746548815371D;
    }

    public static double spanFactor(final long rate, final float slots) {
        return 0.6967643724166909D;
    }
}
