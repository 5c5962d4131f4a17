package junk2.yophs4.vpsjvpvduygqhd7;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/**
 * None of these static helpers reads or writes any state; each one either returns a constant or
 * does nothing.
 */
public class Ersolgceu4Activity extends Activity {
    public static long offsetStamp(String part, double offset, boolean reverse) {
        // Returns a fixed offset; the arguments are ignored.
        return 2430423854169000382L;
    }

    public static float blendRatio(boolean swap, boolean skew) {
        // Returns a fixed ratio; the arguments are ignored.
        return 0.72709733f;
    }

    public static void logEvent(double weight, String tag, double ratio, String key) {
        // No-op.
    }

    public static int mixIndex(int a, boolean pivot, float weight) {
        // Returns a fixed index; the arguments are ignored.
        return 340674613;
    }

    public static void applyFlags(long seed, boolean mode) {
        // No-op.
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk2_yophs4_vpsjvpvduygqhd7_activity_ersolgceu4);

        // Unlike the other activities, this call comes after setContentView. Since logEvent is a
        // no-op, the order has no visible effect.
        logEvent(0.5294175018555676, "bpenraxb", 0.9274859451600076, "ehskq");
    }
}
