/*
 * Android screen that inflates its layout on creation. Each static helper ignores its arguments
 * and either returns a fixed value or does nothing, and onCreate calls none of them.
 */
package junk9.iig8.vyccclt97;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fpdbr4Activity extends Activity {

    /**
     * All four arguments are ignored, so any call yields 0.34034193f.
     */
    public static float computeRatio(long totalRecords, int computeCompanyId, boolean allComputeSectionsAreLocked, boolean allowNonPremiumComputeUsers) {
        float nonPremiumComputeRecommendation = 0.34034193f;
        return nonPremiumComputeRecommendation;
    }

    /**
     * The body is empty, so calling it changes no state.
     */
    public static void scaleValues(float coefficient, float mark) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_iig8_vyccclt97_activity_fpdbr4);
    }

    public static long computeDelay(double compute, long totalComputeTime, boolean useLargerComputeIfDelayIsSignificant) {
        return -1987449376210846630L;
    }

    public static long computeOffset(double compute, double mark) {
        return -1310035543097708517L;
    }
}
