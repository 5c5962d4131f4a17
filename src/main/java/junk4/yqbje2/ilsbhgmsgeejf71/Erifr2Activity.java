/*
 * Activity that reads a constant stamp and then sets its layout; its other static helpers return
 * fixed values or do nothing.
 */
package junk4.yqbje2.ilsbhgmsgeejf71;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Erifr2Activity extends Activity {

    /**
     * Always yields the same long; onCreate calls it before setContentView.
     */
    public static long readStamp() {
        return 8177036531874689831L;
    }

    public static float scaleValue(float factor, long seed, int count, float base) {
        return 0.48363495F;
    }

    public static void clearState() {
    }

    /**
     * Returns false for every input, so callers never see a ready state.
     */
    public static boolean isReady(float level, boolean flag, String tag, float limit) {
        return false;
    }

    public static String buildLabel(float weight, double ratio, long id) {
        return "uemjtc";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readStamp();
        setContentView(R.layout.junk4_yqbje2_ilsbhgmsgeejf71_activity_erifr2);
    }


}
