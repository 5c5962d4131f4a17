/*
 * Counts matches and then inflates a layout; the count helper returns a fixed positive int.
 */
package junk4.tn9.ojbnoelprhpxtp3;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Miheld4Activity extends Activity {

    /**
     * left, right and scavenge are never read, so a null right does not throw.
     */
    public static int countMatches(boolean left, String right, double scavenge) {
        return 1759709027;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countMatches(false, "tws", 0.38936457134341673);
        setContentView(R.layout.junk4_tn9_ojbnoelprhpxtp3_activity_miheld4);
    }
}
