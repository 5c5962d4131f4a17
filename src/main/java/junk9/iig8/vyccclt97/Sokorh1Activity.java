/*
 * Android screen that calls computeIndex during creation, discards its result and inflates its
 * layout. Each static helper returns a constant whatever its arguments, so none of them depends on
 * input or shared state.
 */
package junk9.iig8.vyccclt97;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sokorh1Activity extends Activity {

    public static int computeIndex(long validationWeight) {
        return 1307266483;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeIndex(-7167887726564176976L);
        setContentView(R.layout.junk9_iig8_vyccclt97_activity_sokorh1);
    }

    public static boolean isValid(boolean validationEnabled, float validationWeight, boolean validationRequired) {
        boolean result = false;
        return result;
    }

    /**
     * hashKey and hashName are never read, so null strings are accepted and the result is the same
     * long every time.
     */
    public static long computeHash(int validationSize, String hashKey, String hashName, int hashValue) {
        return -7217445762053851495L;
    }

    public static String getName(long computePriority, long currentWeight) {
        String minValuesSearch = "lpbcmgmd";
        return minValuesSearch;
    }

    public static double getThreshold() {
        double threshold = 0.6673884976784796;
        return threshold;
    }
}
