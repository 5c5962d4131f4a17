/*
 * Sets a layout on creation after calling computeOffset and discarding its result. isWithinBounds
 * returns true every time, applyStyle is empty, and computeOffset returns one constant.
 */
package junk8.first.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class StyleActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has no side effects, so it could move after setContentView without changing behavior.
        computeOffset(true, 0.7986058273152934, -2011920652117331924L, "jsl");

        setContentView(R.layout.junk8_jw1_mteklvfj103_activity_cpyeeb8);
    }

    public static boolean isWithinBounds(float y, float value, long state, boolean step) {
        // Returns true for any inputs, including NaN floats.
        return true;
    }

    public static void applyStyle(String parameter, float factor) {
    }

    public static long computeOffset(boolean mass, double quantity, long size, String fileName) {
        return -2001581326088037350L;
    }
}
