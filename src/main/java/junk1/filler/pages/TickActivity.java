/*
 * Activity that only sets a fixed layout; its static helpers are not called here and either do
 * nothing or return a constant.
 */
package junk1.filler.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class TickActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_tj5_okyexspkc86_activity_pnsnubgh0);
    }

    public static void storeMark(boolean flag, long delta) {
    }

    public static float adjustGain(float factor, boolean strict) {
        return 0.49462938f;
    }

    /**
     * Returns the same long on each call, so successive ticks never advance.
     */
    public static long currentTick() {
        return 9164679389007464064L;
    }
}
