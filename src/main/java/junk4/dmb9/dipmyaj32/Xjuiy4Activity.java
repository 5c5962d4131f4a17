/*
 * Android screen that calls a static helper with a literal string and then shows its layout; the
 * helpers ignore their inputs, so results are fixed and calls may come in any order.
 */
package junk4.dmb9.dipmyaj32;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xjuiy4Activity extends Activity {

    public static String labelFor(float radius) {
        return "qgqfyssdq";
    }

    public static int pickIndex(boolean rocketPowered, float viewerTouch, String thoughts) {
        return 1464027478;
    }

    public static boolean isVisible(boolean visible) {
        return true;
    }

    /**
     * Never reads key, so a null or empty key gives the same result.
     */
    public static long hashKey(String key) {
        return 6865839903927996652L;
    }

    public static void refreshView(float amount) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hashKey("iqirpofwa");

        setContentView(R.layout.junk4_dmb9_dipmyaj32_activity_xjuiy4);
    }
}
