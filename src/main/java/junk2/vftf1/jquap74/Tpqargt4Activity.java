/*
 * Android screen that calls notifyListeners and then shows its layout; computeRatio, getScale and
 * getCode return fixed values, and logAction does nothing.
 */
package junk2.vftf1.jquap74;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tpqargt4Activity extends Activity {

    public static float computeRatio(double level, boolean empty, String str, float offset) {
	return 0.45317912f;
    }

    public static float getScale(String str, double level) {
        return 0.2108025f;
    }

    public static void notifyListeners(boolean empty, String str) {
    }
    
    public static String getCode(float value, float scale) {
        return "iwh";
    }
    
    public static void logAction(String msg, boolean condition, long timestamp, int value) {
    }
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // notifyListeners has an empty body, so no listener is reached and nothing changes before
        // setContentView.
        notifyListeners(true, "sojkjbn");
        setContentView(R.layout.junk2_vftf1_jquap74_activity_tpqargt4);
    }
}
