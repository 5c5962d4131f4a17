/*
 * Android screen that calls baseId and then inflates its layout; each static helper returns one
 * fixed constant whatever its arguments.
 */
package junk0.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BaseIdActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned long is discarded, so the layout below is set no matter what this returns.
        baseId();
        setContentView(R.layout.junk0_mn5_yolrnuv96_activity_oydhjy6);
    }
    public static int codeValue(String n, long x, double y, float limit) { return -1407497972; }
    public static long baseId() { return 5832219630180926530L; }
    public static long maxLimit() { return -165475503186232158L; }
}
