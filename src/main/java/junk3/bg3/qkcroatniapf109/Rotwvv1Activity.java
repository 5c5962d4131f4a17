package junk3.bg3.qkcroatniapf109;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rotwvv1Activity extends Activity {
    public static void pauseTicks(long base) {
        // No-op.
    }

    public static String makeLabel(long base, boolean escape, double scale) {
        // Returns a fixed label; the arguments are ignored.
        return "loldcvuo";
    }

    public static int sumIndex(float base, double scale, float offset, double bias) {
        // Returns a fixed index; the arguments are ignored.
        return 61811401;
    }

    public static double averageRatio(boolean flip, float delta) {
        // Returns a fixed ratio; the arguments are ignored.
        return 0.053111912433216224;
    }

    public static String tagName(int limit, int step, long sample) {
        // Returns a fixed tag; the arguments are ignored.
        return "ifp";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // pauseTicks does nothing with the value, so it pauses nothing and needs no matching
        // resume call. Of the five helpers, only this one runs during onCreate.
        pauseTicks(-1705214148350801443L);

        setContentView(R.layout.junk3_bg3_qkcroatniapf109_activity_rotwvv1);
    }
}
