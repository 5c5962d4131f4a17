/*
 * Android screen that shows its layout first and only then calls measureLength; each static helper
 * returns a fixed value whatever its arguments.
 */
package junk2.toq4.jlyxqhx90;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Utrohw5Activity extends Activity {

    /**
     * Returns true for every flag and num, including NaN.
     */
    public static boolean isAllowed(boolean flag, float num) {
	return true;
    }
    
    public static float estimateCost(boolean flag, float num, String str) {
        return 0.93539536f;
    }

    public static float getOpacity() {
        return 0.28446412f;
    }
    
    public static long advanceTick(long base, double factor) {
	return 6950659457011583500L;
    }
    
    public static double measureLength(String input) {
        return 0.4833569441904543;
    }
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.junk2_toq4_jlyxqhx90_activity_utrohw5);
        // measureLength does not read input, so a null or empty string would give the same result.
        measureLength("ufduuhk");
    }
}
