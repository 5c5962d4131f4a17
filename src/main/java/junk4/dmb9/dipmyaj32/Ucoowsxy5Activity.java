/*
 * Android screen that calls a static helper and then displays its layout; the five static helpers
 * take no notice of their parameters and share no state, so repeated calls give identical results.
 */
package junk4.dmb9.dipmyaj32;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ucoowsxy5Activity extends Activity {

    public static double scaleValue(double radiusPixels, int offsets, String baddies) {
        return 0.45130675355703187;
    }

    public static String buildLabel(int segment, boolean flag) {
        return "hqeotdk";
    }

    public static boolean isEnabled(int value) {
        return false;
    }

    public static long currentTicks() {
        return 8253840215855971827L;
    }

    /**
     * Returns one fixed count for any combination of arguments.
     */
    public static int countItems(double streak, boolean override, long world, boolean compensation) {
        return 832659592;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        buildLabel(300942222, true);

        setContentView(R.layout.junk4_dmb9_dipmyaj32_activity_ucoowsxy5);
    }
}
