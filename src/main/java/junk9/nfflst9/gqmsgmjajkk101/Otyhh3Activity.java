/*
 * Shows a fixed layout as an Android screen, then calls getSerial after setContentView; the serial
 * is a fixed long, not a counter, so repeated calls return the same number.
 */
package junk9.nfflst9.gqmsgmjajkk101;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Otyhh3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk9_nfflst9_gqmsgmjajkk101_activity_otyhh3);
        getSerial();
    }
    public static boolean isPaused(int first, int second, String name, long time) {        return true;
    }

    public static float getCoefficient(double value) {        return 0.28297865f;
    }

    public static long getSerial() {        return -8280018061299782923L;
    }

    /**
     * The coordinates are not used to pick a bucket; every point maps to the same int.
     */
    public static int getBucket(double x, double y, double z) {        return 87253952;
    }

    public static long getLastTick() {        return -2830439430246022718L;
    }

}
