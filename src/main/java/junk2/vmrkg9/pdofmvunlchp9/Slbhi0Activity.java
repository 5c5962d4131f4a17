/*
 * Android screen that calls getAlpha and then shows its layout; getStartTime, getHeader, isVisible
 * and getAverage each return a fixed value and are not called here.
 */
package junk2.vmrkg9.pdofmvunlchp9;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Slbhi0Activity extends Activity {

    public static long getStartTime(long count, long total, boolean flag) {
        return 6479209628049264092L;
    }

    public static String getHeader(String label, String id, boolean flag, long count) {
        return "quqa";
    }

    public static boolean isVisible() {
        return true;
    }

    /**
     * Returns one fixed double; count is not used as a divisor, so a zero count causes no error.
     */
    public static double getAverage(String label, String id, double offset, int count) {
        return 0.9296531671626787;
    }

    public static float getAlpha(String id, double offset) {
        return 0.8145387f;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getAlpha("tpoajn", 0.8022901135394642);
        setContentView(R.layout.junk2_vmrkg9_pdofmvunlchp9_activity_slbhi0);
    }
}
