/*
 * Inflates one screen from a layout resource after passing a fixed double and string to applyNote,
 * whose body is empty. The remaining methods return constant values that do not depend on their
 * parameters.
 */
package junk7.bfqcl7.mlmhd57;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qkiqdegsh4Activity extends Activity {
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        applyNote(0.5651421696324083d, "vre");
        setContentView(R.layout.junk7_bfqcl7_mlmhd57_activity_qkiqdegsh4);
    }

    public static double getVarianceValue(float delay, String tag, boolean flag, float computed) {
        return 0.05486148928240886d;
    }

    public static String getSubtitleText() {
        return "arpdwryr";
    }

    public static double getMeanValue(long scale, float step, long start) {
        return 0.9082894150877938d;
    }

    /**
     * Nothing is done with interval or prefix.
     */
    public static void applyNote(double interval, String prefix) {
    }
}
