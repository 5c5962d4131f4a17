/*
 * Android screen that calls getCode during creation, drops its fixed int and then inflates its
 * layout; the other helpers return constants, except logEvent, which does nothing.
 */
package junk9.ija7.hoyqagk24;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rwncodud4Activity extends Activity {

    /**
     * The model argument is ignored, so every call returns the same stamp.
     */
    public static long computeStamp(long model) {
        long userModel = -4449512220386825620L;
        return userModel;
    }

    public static double computeMargin(float userId, boolean userColor) {
        double margin = 0.8384795808313583;
        return margin;
    }

    public static int getCode() {
        int code = 1576308804;
        return code;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCode();
        setContentView(R.layout.junk9_ija7_hoyqagk24_activity_rwncodud4);
    }

    public static void logEvent(long status, boolean computeHexCode, String computeHex) {
    }
}
