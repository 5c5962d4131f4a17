/*
 * Activity that shows one layout; its three static helpers ignore every argument and return fixed
 * literals.
 */
package junk0.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FifthAlphaActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Overriding onCreate requires calling the base version, or the framework throws when the
        // activity starts; the layout is set after it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_aaet9_cxpjwhnl25_activity_bbbjcjwvq5);
    }

    public static String getLabel(double amount, int index) {
        return "sbj";
    }

    public static long getTimeout(double delay, String name, int retries) {
        return 7793993815661553244L;
    }

    public static int getCount(int first, int second, float ratio, String tag) {
        return -1920809067;
    }


}
