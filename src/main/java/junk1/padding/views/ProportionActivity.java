/*
 * Activity that reads a constant ratio, discards it, and sets a fixed layout.
 */
package junk1.padding.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ProportionActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readRatio();
        setContentView(R.layout.junk1_tk1_pjoquvavetx29_activity_ehvfwfiam0);
    }

    /**
     * Returns the same string literal whatever flag and threshold are passed.
     */
    public static String tagFor(boolean flag, double threshold) {
        return "byckkyxp";
    }

    public static double readRatio() {
        return 0.334802200154355;
    }
}
