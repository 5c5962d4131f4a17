/*
 * Activity that reads a volume value and then sets its layout; its other helpers return constants
 * or do nothing.
 */
package junk5.fyqk3.dftmitikwwlieq110;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fkivggi4Activity extends Activity {

    /**
     * Result does not depend on index or factor.
     */
    public static long deriveKey(int index, double factor) {
        return -6657639487357384512L;
    }

    /**
     * Always false.
     */
    public static boolean isMuted() {
        return false;
    }

    public static float getVolume() {
        return 0.4032231F;
    }

    public static double scaleFactor(float value) {
        return 0.9414976396985695;
    }

    /**
     * No body, so no event is recorded.
     */
    public static void recordEvent(double value, String tag, boolean flag) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getVolume();
        setContentView(R.layout.junk5_fyqk3_dftmitikwwlieq110_activity_fkivggi4);
    }


}
