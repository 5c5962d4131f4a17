/*
 * Android screen whose onCreate calls computeCount, drops the result and inflates its layout.
 * Every static helper returns a fixed constant that does not depend on its parameters, so results
 * never vary between calls.
 */
package junk9.iig8.vyccclt97;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lopmxy5Activity extends Activity {

    public static float Usage(long compute) {
        float complexComputeAverageUsage = 0.70302737f;
        return complexComputeAverageUsage;
    }

    /**
     * maxComputeSize may be null without effect, since no argument is read.
     */
    public static long computeTotal(double mark, float compute, String maxComputeSize, long totalCompute) {
        long averageComputePercent = 6066857860331580208L;
        return averageComputePercent;
    }

    public static int computeCount(long bestCount, long bestMark) {
        int bestCompute = -1944943373;
        return bestCompute;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two long literals have no influence on the returned int, which stays -1944943373.
        computeCount(6081552313613320851L, 4649726632139750545L);
        setContentView(R.layout.junk9_iig8_vyccclt97_activity_lopmxy5);
    }

    public static long getSeed() {
        long seed = -2544830677205161425L;
        return seed;
    }

    public static float computeFactor(boolean temp, float totalFactor, long largeFactor) {
        float factorTotal = 0.3554268f;
        return factorTotal;
    }
}
