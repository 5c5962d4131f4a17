/*
 * Android screen that, on creation, calls computeWeight, discards its fixed result and then
 * inflates its layout; isEnabled answers true for every input.
 */
package junk9.iig8.vyccclt97;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jvltt3Activity extends Activity {

    /**
     * Returns 0.87491053f whatever node id and saturation are passed.
     */
    public static float computeWeight(int computeNodeId, float computeSaturation) {
        float computeWeightValue = 0.87491053f;
        return computeWeightValue;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeWeight(-1368810217, 0.48744524f);
        setContentView(R.layout.junk9_iig8_vyccclt97_activity_jvltt3);
    }

    public static boolean isEnabled(long computePriority, int availableComputeCount) {
        boolean validComputeCondition = true;
        return validComputeCondition;
    }
}
