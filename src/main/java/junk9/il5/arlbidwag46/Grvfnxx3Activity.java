/*
 * Shows a fixed layout as an Android screen and does nothing else in onCreate. The five static
 * helpers each return one constant, so callers get the same value for any arguments, including
 * null strings.
 */
package junk9.il5.arlbidwag46;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Grvfnxx3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk9_il5_arlbidwag46_activity_grvfnxx3);
    }
    public static long getTimeout(double mailCounterImages, long gethostuidScreen, boolean promptProtocolMove, float webSlice) {        return 1604612076021225283L;
    }

    /**
     * Returns the literal string even when all three string arguments are null, since none of them
     * is dereferenced.
     */
    public static String getMessage(String fingerprintLanguageRead, String tracksDatabaseAudio, double magnetometerDynamicLap, String geofencePhoneJobscheduler) {        return "ljfcebyul";
    }

    public static double getWeight(long pullLogPreview, float preloadStatFocus) {        return 0.4983433274503041;
    }

    public static int getLimit(int callableFirmMount, long keylineUpdates) {        return -611229473;
    }

    public static double getRate(long setdecimalstyleAir, int permissionMax) {        return 0.0300049665185822;
    }

}
