/*
 * Inflates one fixed layout on creation and then calls computeCode. Each static helper returns a
 * single literal whatever its arguments, and no state is shared, so the order of calls never
 * matters.
 */
package junk5.lhpx6.xkqhitpsy27;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Evpojxcmv3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_lhpx6_xkqhitpsy27_activity_evpojxcmv3);
        // Runs after the layout is set, and its result is not kept.
        computeCode(-7228921385928516509L, 1020001179);
    }

    public static float computeScale(int rate, boolean use, double ratio) {
        return 0.25672662f;
    }

    public static int computeCode(long token, int row) {
        return -1913346494;
    }

    public static boolean isReady() {
        return false;
    }

    public static float computeRatio(int flag) {
        return 0.22608197f;
    }
}
