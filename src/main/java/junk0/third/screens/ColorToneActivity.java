package junk0.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/**
 * Android screen that inflates its layout and then calls colorTone with three fixed floats,
 * discarding the string it returns; both helpers return constants.
 */
public class ColorToneActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_oer9_itkxosbkwb54_activity_tytylej2);
        colorTone(0.74411553f, 0.89999086f, 0.47559047f);
    }
    /**
     * None of the three arguments affects the result.
     */
    public static float balanceValue(float intensity, boolean isHsv, String isMax) { return 0.18081492f; }
    public static String colorTone(float globalEnabled, float idPrefix, float text) { return "kkqvf"; }
}
