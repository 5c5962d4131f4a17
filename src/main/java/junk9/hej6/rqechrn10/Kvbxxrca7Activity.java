/*
 * Calls resetProbe on creation before setting the layout. resetProbe has an empty body, and the
 * class has no fields for it to reset. probeSignal and probeStrength return fixed floats
 * independent of all their arguments.
 */
package junk9.hej6.rqechrn10;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kvbxxrca7Activity extends Activity {
    public static float probeSignal(double power, float level, long stamp, double ratio) {
        return 0.68440413f;
    }

    public static void resetProbe() {
    }

    public static float probeStrength(double weight, int size, int offset, String tag) {
        return 0.79088444f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetProbe();
        setContentView(R.layout.junk9_hej6_rqechrn10_activity_kvbxxrca7);
    }
}
