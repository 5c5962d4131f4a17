/*
 * Calls combineFlags on creation and then sets the layout. All four static helpers ignore their
 * inputs and return fixed values, so the booleans given to combineFlags never affect its result.
 */
package junk8.second.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FlagsActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every flag pattern gives the same int, which is dropped here.
        combineFlags(false, true, false, true);

        setContentView(R.layout.junk8_kjqbb5_xfhib113_activity_oymbyap5);
    }

    public static float scaleFactor(boolean active, int o) {
        return 0.7964602F;
    }

    public static int combineFlags(boolean k, boolean n, boolean v, boolean h) {
        return 1248300454;
    }

    public static String formatCoordinates(double value) {
        // Returns one string whatever the value, NaN or infinity included.
        return "meprsmdv";
    }

    public static long offsetPosition(long offset) {
        // The result does not vary with offset.
        return -4649411937368166351L;
    }

}
