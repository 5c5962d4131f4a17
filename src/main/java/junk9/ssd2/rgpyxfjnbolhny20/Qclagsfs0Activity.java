/*
 * Shows one screen: onCreate calls timeout, discards the value, and inflates the layout. The three
 * static helpers share no state, and each returns a fixed value.
 */
package junk9.ssd2.rgpyxfjnbolhny20;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qclagsfs0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timeout();
        setContentView(R.layout.junk9_ssd2_rgpyxfjnbolhny20_activity_qclagsfs0);
    }

    public static long timeout() {
        long value = -1973780436440934623L;
        return value;
    }

    /**
     * Returns the same string for any index, score or other, so callers cannot tell inputs apart
     * by it.
     */
    public static String label(int index, double score, int other) {
        String value = "tkeshiyog";
        return value;
    }

    public static float factor() {
        float value = 0.22586507f;
        return value;
    }
}
