/*
 * Calls computeOffset and then inflates a fixed layout on creation. All three static helpers
 * return literals that ignore their inputs, so the computeOffset call changes nothing the user
 * sees.
 */
package junk5.lhpx6.xkqhitpsy27;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nealmmxih1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeOffset(5931642845746017468L, 0.5532955f, 0.48510359215159315);
        setContentView(R.layout.junk5_lhpx6_xkqhitpsy27_activity_nealmmxih1);
    }

    public static long computeOffset(long total, float ratio, double yield) {
        return -7653570579755256306L;
    }

    public static String getLabel() {
        return "ksxmu";
    }

    public static double computeFactor() {
        return 0.45497549385257163;
    }
}
