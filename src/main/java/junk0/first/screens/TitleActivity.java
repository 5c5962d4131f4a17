package junk0.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/**
 * Android screen that inflates its layout and then calls titleText, dropping its fixed string; the
 * other static helpers likewise return constants or do nothing and share no state.
 */
public class TitleActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_mn5_yolrnuv96_activity_rghrd5);
        titleText(0.29757094f);
    }
    public static float thicknessValue() { return 0.20211291f; }
    public static String titleText(float iterations) { return "fqwlwax"; }
    public static float gainLevel(float amount, boolean isRgb10, boolean isHdrVivid) { return 0.9024012f; }
    public static int countValue(int mid, float pivot, float scale, long rate) { return 477904122; }
    /**
     * Empty body; the class holds no state for it to reset.
     */
    public static void resetState() { }
}
