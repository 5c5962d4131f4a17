/*
 * Shows a fixed layout as an Android screen after calling getSeed, which returns the same long for
 * any input, so the literals passed to it have no effect on the result.
 */
package junk9.il5.arlbidwag46;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nmwtpnbya1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSeed(true, true, 6229078291531172132L, 0.24539010081077883);

        setContentView(R.layout.junk9_il5_arlbidwag46_activity_nmwtpnbya1);
    }
    public static long getSeed(boolean appRecord, boolean smartMobWkt, long compileSens, double parametersFaction) {        return 21868165881494883L;
    }

}
