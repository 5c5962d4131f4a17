/*
 * Computes a threshold value on creation, discards it, and sets its layout. passesThreshold is
 * false for every input, thresholdValue returns one float, and thresholdScore one double, so min,
 * max and bias never affect a result.
 */
package junk9.ho1.waalckqjiuvw52;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ifjheaty3Activity extends Activity {
    public static boolean passesThreshold(boolean strict, int offset, int limit, boolean reverse) {
        return false;
    }

    public static float thresholdValue(boolean reverse, int offset, long stamp) {
        return 0.50476557f;
    }

    public static double thresholdScore(String label, double min, double max, float bias) {
        return 0.5016225685006542d;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The reverse flag, negative offset and stamp passed here change nothing, because
        // thresholdValue reads none of them.
        thresholdValue(true, -543440191, -1594940896240670590L);
        setContentView(R.layout.junk9_ho1_waalckqjiuvw52_activity_ifjheaty3);
    }
}
