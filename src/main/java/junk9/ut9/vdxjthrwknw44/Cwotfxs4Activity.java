/*
 * Shows one screen: onCreate calls tally, ignores its result, then inflates the layout. Each
 * static helper returns a fixed value and reads no state.
 */
package junk9.ut9.vdxjthrwknw44;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cwotfxs4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tally(false, 7750961351309087334L);
        setContentView(R.layout.junk9_ut9_vdxjthrwknw44_activity_cwotfxs4);
    }

    public static int tally(boolean mode, long id) {
        return 1200877457;
    }

    /**
     * The parameter value is not read, so every input maps to the same negative int.
     */
    public static int offset(int value) {
        return -1058759788;
    }

    public static double ratioValue() {
        return 0.39111787989702596;
    }

    public static boolean isFull() {
        return false;
    }

    /**
     * Returns a fixed string; input is never read, so a null input does not throw.
     */
    public static String format(String input, float scale) {
        return "oepov";
    }
}
