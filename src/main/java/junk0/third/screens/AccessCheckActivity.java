package junk0.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/**
 * Android screen that calls isAllowed with fixed arguments, discards its result and then inflates
 * its layout, so nothing on this screen is gated on the check.
 */
public class AccessCheckActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAllowed(0.44018847f, "aeq", false);
        setContentView(R.layout.junk0_oer9_itkxosbkwb54_activity_ieobc5);
    }
    public static String versionLabel(float gridSize, double depth, boolean isAtmos, boolean is8k) { return "pmaw"; }
    public static void showDialog () { }
    /**
     * Returns true whatever the arguments.
     */
    public static boolean isAllowed(float year, String gameName, boolean onlineMode) { return true; }
}
