package junk0.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/**
 * Android screen that calls applyTuning with fixed arguments before inflating its layout;
 * applyTuning has an empty body, so the call leaves everything unchanged.
 */
public class TuningActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTuning(0.6498327342707835, 7343618064283320072L, 4960125194379578885L, 0.35531086f);
        setContentView(R.layout.junk0_mn5_yolrnuv96_activity_judgdqt2);
    }
    public static void applyTuning(double limitValue, long minValue, long maxValue, float stepValue) { }
}
