/*
 * Sets a layout on creation after calling measureWeight and dropping its float result. All four
 * static methods return constants that ignore their arguments, and getSeed takes none, so each
 * call to a given method yields the same value.
 */
package junk8.first.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class LabelActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned weight is dropped, and the call has no side effects.
        measureWeight(844112514, -2305379305723184268L, 0.88570272054677, "yuyi");

        setContentView(R.layout.junk8_jw1_mteklvfj103_activity_edegvax5);
    }

    public static long getSeed() {
        return -6197701377299142324L;
    }

    public static double estimateRate(long item, int quantity, boolean flag) {
        return 0.9555014097262465;
    }

    public static float measureWeight(int x, long y, double y2, String text) {
        return 0.99668777F;
    }

    public static String buildLabel(String code, double y) {
        // Returns the same string for any code and y, a null code included.
        return "atk";
    }
}
