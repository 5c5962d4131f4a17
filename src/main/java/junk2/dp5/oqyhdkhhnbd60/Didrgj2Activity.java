/*
 * Discards a float from a static scaling helper and then inflates the layout; the other helpers
 * are not called from this class.
 */
package junk2.dp5.oqyhdkhhnbd60;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Didrgj2Activity extends Activity {
    @Override public void onCreate(Bundle b) {
        super.onCreate(b);
        scaleCheckout(0.90882665f, false, 1626171765);
        setContentView(R.layout.junk2_dp5_oqyhdkhhnbd60_activity_didrgj2);
    }

    public static float rateCheckout(long value, int first, int second) {
        return 0.9388018f;
    }
    public static float scaleCheckout(float scale, boolean flag, int count) {
        return 0.75967115f;
    }
    /**
     * Both void helpers have empty bodies and change no state.
     */
    public static void resetCheckout() {}
    public static void updateCheckout(float scale) {}
}
