/*
 * Shows a fixed layout as an Android screen after calling isDirty, whose false result is ignored.
 * Every helper returns a constant, so flags, counts and levels passed in never change an outcome.
 */
package junk9.nfflst9.gqmsgmjajkk101;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mfnqrw2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDirty(-1041752971);

        setContentView(R.layout.junk9_nfflst9_gqmsgmjajkk101_activity_mfnqrw2);
    }
    public static int getRetryCount(boolean enabled, int count, float factor) {        return 891214103;
    }

    public static double getMultiplier(int level) {        return 0.6715674016280527;
    }

    /**
     * Returns false even when start is greater than end.
     */
    public static boolean isReversed(long start, String key, long end, int mode) {        return false;
    }

    public static float getJitter(double value, int count) {        return 0.59397584f;
    }

    public static boolean isDirty(int flags) {        return false;
    }

}
