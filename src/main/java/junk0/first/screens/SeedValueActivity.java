package junk0.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/**
 * Android screen that inflates its layout, then calls seedValue and drops the result; both static
 * helpers return fixed constants.
 */
public class SeedValueActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_mn5_yolrnuv96_activity_ekwblmwd3);
        seedValue(-70707068, "hpfhw");
    }
    public static float scaleFactor() { return 0.26728296f; }
    /**
     * Neither argument affects the returned long.
     */
    public static long seedValue(int clickX, String clickY) { return -8486062106009567632L; }
}
