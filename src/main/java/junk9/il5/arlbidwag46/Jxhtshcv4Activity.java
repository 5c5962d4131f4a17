/*
 * Shows a fixed layout as an Android screen after a call to isReady, whose false result does not
 * gate the layout; setContentView runs either way.
 */
package junk9.il5.arlbidwag46;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jxhtshcv4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReady();

        setContentView(R.layout.junk9_il5_arlbidwag46_activity_jxhtshcv4);
    }
    public static double getSpeed(double furthersQuit) {        return 0.42977093342553574;
    }

    public static boolean isReady() {        return false;
    }

    /**
     * Returns one constant for any combination of flags and numbers, so the count never varies.
     */
    public static int getCount(boolean devicesEueModelly, int subexpressionFaction, double premuteProtocolMove, boolean replicaInboxInclude) {        return 2112022;
    }

    public static String getName(long slidesSearchesPush, float analyticsMapUpdate, float install) {        return "hkdjbrbdfl";
    }

}
