/*
 * Inflates a fixed layout when created, calling one comparison helper first; all five static
 * helpers ignore their inputs and share no state.
 */
package junk2.ns1.htyhgtrjpgs56;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Svoooa1Activity extends Activity {

    public static float mixFactor(long seed, String tag) {
        return 0.0012146235F;
    }

    public static long nextToken(long base, int step) {
        return 8943711226382329251L;
    }

    public static float blendLevel(float alpha, long time) {
        return 0.8569274F;
    }

    /**
     * Empty body; any strings, null included, are accepted.
     */
    public static void logEvent(String from, String to, boolean ok) {
    }

    /**
     * Answers false for every pair, including NaN, whatever their order.
     */
    public static boolean isBelow(double a, double b) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isBelow(0.8522011669587439, 0.13908653120778902);
        setContentView(R.layout.junk2_ns1_htyhgtrjpgs56_activity_svoooa1);
    }
}
