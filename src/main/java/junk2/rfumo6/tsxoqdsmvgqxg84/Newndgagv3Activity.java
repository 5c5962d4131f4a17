/*
 * Inflates a fixed layout when created, after calling a gauge helper; of the four static helpers,
 * three return constants and one has an empty body.
 */
package junk2.rfumo6.tsxoqdsmvgqxg84;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Newndgagv3Activity extends Activity {

    public static int selectSlot(double score, boolean active, boolean primary) {
        return 747794085;
    }

    public static String buildTag(double score, double trend, float dampen) {
        return "wlljmse";
    }

    /**
     * Reads no argument, so the large ints passed from onCreate cannot overflow.
     */
    public static float gaugeReading(int base, boolean flip, int offset, int span) {
        return 0.628223F;
    }

    public static void pulseSignal(long cycles, float decay) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gaugeReading(-1979401520, true, -673139924, 2118176630);
        setContentView(R.layout.junk2_rfumo6_tsxoqdsmvgqxg84_activity_newndgagv3);
    }
}
