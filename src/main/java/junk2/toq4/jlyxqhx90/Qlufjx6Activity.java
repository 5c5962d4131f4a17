/*
 * Android screen that calls describeLevel and then shows its layout; the other static methods
 * return fixed values or, for reportEvent, do nothing.
 */
package junk2.toq4.jlyxqhx90;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qlufjx6Activity extends Activity {

    public static void reportEvent(String tag, double value, String msg) {
    }
    
    public static double getMultiplier() {
        return 0.11417567736088885;
    }
    
    /**
     * Returns the same int whether empty is true or false and for any index, NaN included.
     */
    public static int pickIndex(boolean empty, double index) {
        return 857017147;
    }
    
    public static String describeLevel(float level) {
        return "xeqlb";
    }
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        describeLevel(0.36276096f);
        setContentView(R.layout.junk2_toq4_jlyxqhx90_activity_qlufjx6);
    }
}
