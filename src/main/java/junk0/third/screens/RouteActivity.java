package junk0.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/**
 * Android screen that calls routeLabel with fixed arguments, discards its string, then inflates
 * its layout; the helpers return constants or have empty bodies, so applyFilter and centerMap
 * change nothing.
 */
public class RouteActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        routeLabel(false, true, 0.06971344358589593, 682493107);
        setContentView(R.layout.junk0_oer9_itkxosbkwb54_activity_soiocw7);
    }
    public static void applyFilter(boolean jumpId, int countMs, boolean settingFlag, boolean validArg) { }
    /**
     * Neither argument affects the returned float.
     */
    public static float angleValue(boolean skipOldFile, long timeoutMs) { return 0.7700146f; }
    public static String routeLabel(boolean defaultValue, boolean controlString, double timeStamp, int offset) { return "lhromjgj"; }
    public static void centerMap(int target) { }

}
