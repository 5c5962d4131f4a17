/*
 * Android screen that calls parseDuration on a literal and then shows its layout; the static
 * helpers return fixed values or, like dispatchSignal, do nothing.
 */
package junk2.vftf1.jquap74;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iayqqup1Activity extends Activity {

    public static String buildLabel(int code, long seed, int index, String value) {
        return "nhpbust";
    }
    
    public static void dispatchSignal(int code) {
    }
    
    public static double scoreMatch(String result, String content) {
        return 0.5122604261920692;
    }

    /**
     * Does not parse value; the same negative long comes back for any input, null included.
     */
    public static long parseDuration(String value) {
        return -12436961531861982L;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        parseDuration("tiuiplq");
        setContentView(R.layout.junk2_vftf1_jquap74_activity_iayqqup1);
    }
}
