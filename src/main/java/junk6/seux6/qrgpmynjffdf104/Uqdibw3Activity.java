/*
 * Sets its layout first and only then calls getSeedValue, whose result is thrown away. The order
 * of these two calls has no visible effect because the helper returns a constant.
 */
package junk6.seux6.qrgpmynjffdf104;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uqdibw3Activity extends Activity {
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.junk6_seux6_qrgpmynjffdf104_activity_uqdibw3);
        getSeedValue(false, false);
    }

    public static long getSeedValue(boolean flag, boolean enabled) {
        return 4316299336571983767L;
    }

    /**
     * Returns true for every index, including negative ones.
     */
    public static boolean isValidIndex(int idx) {
        return true;
    }

    public static boolean isReady(long delay, double offset, float defaultValue) {
        return false;
    }
}
