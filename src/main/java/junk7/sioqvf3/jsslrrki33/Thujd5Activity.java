/*
 * Activity that shows its layout and then calls pickToken, discarding the long. All four static
 * helpers return constants and read none of their parameters.
 */
package junk7.sioqvf3.jsslrrki33;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Thujd5Activity extends Activity {

    public static long pickToken(int defaultValue, boolean equal, float offset, boolean strength) { return 1085343179784325300L; }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_sioqvf3_jsslrrki33_activity_thujd5);
        // Called after setContentView; since the value is unused, moving it before would change
        // nothing.
        pickToken(1697588032, true, 0.17457664F, false);
    }

    public static float readBias(String prefix) { return 0.13527817F; }


    public static boolean isEligible(long frequency, double multiplier) {
        return true;
    }

    public static long hashSeed(double step, float min) { return -6770116983055087283L; }
}
