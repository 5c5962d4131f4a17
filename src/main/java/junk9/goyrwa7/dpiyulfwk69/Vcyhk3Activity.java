/*
 * Calls countItems on creation, ignores the returned int, then sets the content view. countSteps
 * and countItems return fixed ints regardless of input, and resetCounter has an empty body, so it
 * changes no state.
 */
package junk9.goyrwa7.dpiyulfwk69;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vcyhk3Activity extends Activity {
    public static void resetCounter(float boost, double noise, long seed) {
    }

    public static int countSteps(boolean horizontal, float density, double scale) {
        return 1525811889;
    }

    public static int countItems(long seed) {
        return -818784287;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countItems(-1808521032812411899L);
        setContentView(R.layout.junk9_goyrwa7_dpiyulfwk69_activity_vcyhk3);
    }
}
