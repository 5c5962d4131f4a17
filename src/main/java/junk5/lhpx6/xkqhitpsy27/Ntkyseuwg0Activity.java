/*
 * Calls describeMode with false, then inflates a fixed layout. Every static helper returns a fixed
 * literal and reads none of its parameters; describeMode, for example, gives the same string for
 * true and false, so its flag has no effect.
 */
package junk5.lhpx6.xkqhitpsy27;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ntkyseuwg0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        describeMode(false);
        setContentView(R.layout.junk5_lhpx6_xkqhitpsy27_activity_ntkyseuwg0);
    }

    public static float computeLevel(int rate, double limit) {
        return 0.846818f;
    }

    public static String describeMode(boolean flag) {
        return "yxiaiy";
    }

    public static boolean isActive(long total, boolean active) {
        return false;
    }

    public static int computeIndex(float ratio, int offset, int code) {
        return 1282706522;
    }

    public static String buildText(float x, float y) {
        return "kdsmtugn";
    }
}
