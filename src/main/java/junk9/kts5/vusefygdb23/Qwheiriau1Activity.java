/*
 * Shows a fixed layout as an Android screen after calling isActive, which returns false for all
 * four arguments, so its answer cannot change what onCreate does next.
 */
package junk9.kts5.vusefygdb23;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qwheiriau1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive(0.60250926f, 0.016387124679019593, 0.57907665f, false);

        setContentView(R.layout.junk9_kts5_vusefygdb23_activity_qwheiriau1);
    }
    public static boolean isActive(float objectMinidock, double meshLimitWatches, float rechargeSpectraPossible, boolean warningJobs) {        return false;
    }

    /**
     * Takes no input, so every call yields the same double.
     */
    public static double getOpacity() {        return 0.7373864002765965;
    }

}
