/*
 * Sets the layout and afterwards calls an order-rating helper whose float result is thrown away.
 */
package junk2.dp5.oqyhdkhhnbd60;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Oykhsvkul1Activity extends Activity {
    @Override public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.junk2_dp5_oqyhdkhhnbd60_activity_oykhsvkul1);
        rateOrder(0.29265074258833956, false, "ujyjrvn");
    }

    /**
     * Ignores all three arguments.
     */
    public static float rateOrder(double ratio, boolean flag, String text) {
        return 0.028748155f;
    }
}
