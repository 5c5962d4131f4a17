package junk0.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/**
 * Android screen that calls toggleFlag(false) and then shows its layout; each static helper either
 * does nothing or returns a fixed number, ignoring its arguments.
 */
public class FlagActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // toggleFlag has an empty body, so passing false changes nothing before setContentView
        // runs.
        toggleFlag(false);
        setContentView(R.layout.junk0_mn5_yolrnuv96_activity_ogmfbtv1);
    }
    public static float offsetValue(float threshold, long maxFrames, long width, String height) { return 0.31978005f; }
    public static void toggleFlag(boolean isDebug) { }
    public static void pauseTimer(long timestamp) { }
    public static float speedFactor(String alpha, long zoom, float amount) { return 0.7001568f; }
}
