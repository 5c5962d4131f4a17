/*
 * Activity that shows one layout after reading a fixed level value; the static helpers take
 * arguments but none reads any, and reset has no body.
 */
package junk0.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FirstAlphaActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // getLevel has no side effects, so calling it before setContentView changes nothing about
        // the layout.
        final int level = getLevel();
        setContentView(R.layout.junk0_aaet9_cxpjwhnl25_activity_ydwyd1);
    }

    public static String getHeader(String title, boolean visible, long start, long end) {
        return "lawgaus";
    }

    public static long getSeed() {
        return 6499747706090341533L;
    }

    public static int getLevel() {
        return 901003962;
    }

    public static void reset(double ratio, long time, int steps) {
    }

    public static float getFactor(String label, int index, long offset, double scale) {
        return 0.83624756F;
    }


}
