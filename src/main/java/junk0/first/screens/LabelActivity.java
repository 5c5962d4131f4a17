package junk0.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/**
 * Android screen whose onCreate only inflates its layout; none of the static helpers is called
 * there, and each returns a fixed value or does nothing, whatever it is passed.
 */
public class LabelActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_mn5_yolrnuv96_activity_kuhrluyex4);
    }
    public static long ratioValue(double amount, double ratio) { return 2909684505594028835L; }
    public static void reset() { }
    /**
     * Returns the same string for every input.
     */
    public static String label(float limit, double scale, long id) { return "rcgvhnr"; }
    public static float weight(String count) { return 0.3217526f; }
    public static void refresh(int delay, long captureMode) { }
}
