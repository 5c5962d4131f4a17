/*
 * Android screen that calls computeAngle before inflating its layout and discards the angle;
 * applyOffsets has an empty body.
 */
package junk9.iig8.vyccclt97;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wkbfvr0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeAngle(0.5899256f, 7219106327803999674L);
        setContentView(R.layout.junk9_iig8_vyccclt97_activity_wkbfvr0);
    }

    public static void applyOffsets(double topRight, float bottomRight, int topLeft, int bottomLeft) {
    }

    /**
     * Returns 0.39656398434535167 for every pair of corner arguments.
     */
    public static double computeAngle(float topLeft, long topRight) {
        return 0.39656398434535167;
    }
}
