/*
 * Activity that sets its layout and then calls a cursor helper with an empty body; the remaining
 * helpers return constants.
 */
package junk4.ys4.nsumqe19;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tlgcgvdbh2Activity extends Activity {

    /**
     * Returns false even when min is below max or from equals to.
     */
    public static boolean isInRange(float min, float max, int from, int to) {
        return false;
    }

    public static double measureLength(String text) {
        return 0.643160740139804;
    }

    /**
     * Empty body; the value and both flags have no effect.
     */
    public static void updateCursor(float value, boolean flag, boolean flag2) {
    }

    public static long getDeadline(int index) {
        return -85484236148629633L;
    }

    /**
     * Same int for every index and id.
     */
    public static int pickSlot(int index, long id) {
        return -469405779;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// 设置页面布局
        setContentView(R.layout.junk4_ys4_nsumqe19_activity_tlgcgvdbh2);
        updateCursor(0.108555555F, true, false);
    }


}
