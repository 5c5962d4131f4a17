/*
 * Android screen that calls computeMix in onCreate, drops its float and then inflates its layout.
 * computeSlot, isReady and computeBlend are not called here, and each returns a constant.
 */
package junk9.ija7.hoyqagk24;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aoknaraf3Activity extends Activity {

    /**
     * firstPage and lastPage are ignored, so the slot is 1850551416 for any page range.
     */
    public static int computeSlot(long firstPage, float lastPage) {
        return 1850551416;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeMix(590210632, -1778209164, 0.9327348f);
        setContentView(R.layout.junk9_ija7_hoyqagk24_activity_aoknaraf3);
    }

    /**
     * Answers false for every combination of arguments.
     */
    public static boolean isReady(long beforePreParam, double computeInPage, long totalValue, float computeStep) {
        boolean validData = false;
        return validData;
    }

    public static float computeMix(int position, int lowValue, float lowYear) {
        float year = 0.1651079f;
        return year;
    }

    public static double computeBlend(float duration, boolean depthOfCertainty) {
        double depth = 0.9056275386248411;
        return depth;
    }
}
