/*
 * Shows a fixed layout as an Android screen, then calls getAngle after setContentView; the order
 * does not matter because getAngle only returns a constant and touches no view.
 */
package junk9.kts5.vusefygdb23;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ilxywqxol3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk9_kts5_vusefygdb23_activity_ilxywqxol3);
        getAngle(1360477863, 1562891335, 0.82091206f);
    }
    public static double getAngle(int bellAgreements, int mousepressedThematitudinal, float herndonResetAnswers) {        return 0.6343643716368385;
    }

    public static long getDelay(boolean context, double dayStatFocus, boolean peripheralBaseModem) {        return -1697160809496002273L;
    }

    /**
     * Returns the same long for any scope string, null included, and either flag.
     */
    public static long getExpiry(String capacityScope, boolean digitsMuchOver) {        return -3473553973574011838L;
    }

}
