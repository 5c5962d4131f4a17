/*
 * Android screen that calls computeLevel in onCreate, drops the level and then inflates its
 * layout. Every static helper here returns a literal, so results repeat identically across calls
 * and inputs.
 */
package junk9.ijjdw1.fvqfvnrhsbqoqg53;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vjsrctovj0Activity extends Activity {

    public static int computeOffsetValue(long type, int computePhoto, long bitValue, float length) {
        return 510900318;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeLevel(2158794670665818228L, 0.11113697f, -70144193);
        setContentView(R.layout.junk9_ijjdw1_fvqfvnrhsbqoqg53_activity_vjsrctovj0);
    }

    public static float getGain() {
        return 0.28333962f;
    }

    /**
     * The progress and weight arguments are not read, and the level is always 0.429425541761535.
     */
    public static double computeLevel(long averageWeight, float averageProgress, int currentProgress) {
        return 0.429425541761535;
    }

    /**
     * totalFilesSize may be null, since no parameter is read.
     */
    public static float computeDrift(boolean totalFolders, String totalFilesSize, boolean totalFilesCount) {
        return 0.5766495f;
    }

    public static double getLimit() {
        return 0.713004001142701;
    }
}
