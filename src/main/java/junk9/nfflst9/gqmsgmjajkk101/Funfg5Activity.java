/*
 * Shows a fixed layout as an Android screen, then calls getChecksum, whose result is a fixed long
 * computed from none of its inputs and is discarded.
 */
package junk9.nfflst9.gqmsgmjajkk101;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Funfg5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk9_nfflst9_gqmsgmjajkk101_activity_funfg5);
        getChecksum(0.6144200872514354, 98217204, 0.929541833638693, 0.113244f);
    }
    /**
     * No arithmetic is done on first, count, second or weight; changing them leaves the returned
     * long the same.
     */
    public static long getChecksum(double first, int count, double second, float weight) {        return -3872522069661780626L;
    }

    public static String getFooter(long time, int start, int end, boolean enabled) {        return "capjn";
    }

    public static double getSpread(double value, boolean enabled, String label) {        return 0.8701103788387278;
    }

    public static boolean isEnabledFlag(float value) {        return false;
    }

    public static int getBufferSize() {        return 467464466;
    }

}
