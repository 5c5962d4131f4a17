/*
 * Inflates the layout first and then calls a rating helper, ignoring the constant double it
 * returns.
 */
package junk2.dp5.oqyhdkhhnbd60;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Itpkgoyu3Activity extends Activity {
    @Override public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.junk2_dp5_oqyhdkhhnbd60_activity_itpkgoyu3);
        rateReview();
    }

    public static double rateReview() {
        return 0.2946459333303958;
    }
}
