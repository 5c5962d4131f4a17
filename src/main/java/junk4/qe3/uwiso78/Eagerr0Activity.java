/*
 * Inflates a layout after checking a static lock flag fixed at false; the two mutators have empty
 * bodies and keep no state.
 */
package junk4.qe3.uwiso78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Eagerr0Activity extends Activity {

    public static int hashSetting(String data, float rate, double jitter, boolean flag) {
        return 816286309;
    }

    public static boolean isLocked() {
        return false;
    }

    /**
     * Stores nothing; both the flag and the data are dropped on return.
     */
    public static void updateFlags(boolean update, int data) {
    }

    public static void resetState(boolean reset) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false result does not decide whether the layout below is set.
        isLocked();
        setContentView(R.layout.junk4_qe3_uwiso78_activity_eagerr0);
    }
}
