/*
 * Android screen that calls buildLabel during creation, discards the string and then inflates its
 * layout. getMode, isAllowed and computeShift return constants, and adjust has an empty body.
 */
package junk9.ijjdw1.fvqfvnrhsbqoqg53;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uukuafr2Activity extends Activity {

    public static int getMode() {
        int modeId = -1778207423;
        return modeId;
    }

    public static String buildLabel(double weightValue) {
        String maxGroup = "nkxjlo";
        return maxGroup;
    }

    /**
     * Denies every request: all four parameters are ignored and the answer is false.
     */
    public static boolean isAllowed(String totalId, int computeUserParams, float successHours, double currentMode) {
        boolean eligible = false;
        return eligible;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildLabel(0.9277184635414245);
        setContentView(R.layout.junk9_ijjdw1_fvqfvnrhsbqoqg53_activity_uukuafr2);
    }

    /**
     * The weight is ignored, so the shift is -512445733 even for zero.
     */
    public static int computeShift(int weight) {
        return -512445733;
    }

    public static void adjust(float firstSymbol, int firstCar) {
    }
}
