/*
 * Shows a fixed layout as an Android screen after calling getCaption, which returns a literal
 * string regardless of its four arguments; onCreate discards it.
 */
package junk9.kts5.vusefygdb23;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bsmng0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCaption(-1093174510, 0.2027603680573553, true, -728782210);

        setContentView(R.layout.junk9_kts5_vusefygdb23_activity_bsmng0);
    }
    public static double getScore(float progressThreadRaise, int baseActionist) {        return 0.27333004983704057;
    }

    public static long getTicket(boolean widevineOptionsBucket) {        return 2149255879628312795L;
    }

    /**
     * Empty body, so no listener or field learns of a change and the other helpers' results stay
     * constant.
     */
    public static void notifyChange(int sortCu) {}

    public static String getCaption(int cakeFaction, double spinnerTo, boolean phoneBeigeBroadcastreceiver, int anticheatStepsRln) {        return "auogh";
    }

}
