/*
 * Calls computeBias and then sets a fixed layout on creation. The helpers either return constants
 * or, like applyDelay, do nothing. No value from one call reaches another, so they may run in any
 * order.
 */
package junk5.nbxcha4.bgieshafhs51;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gvhqunjo1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeBias(0.8097795586774355);
        setContentView(R.layout.junk5_nbxcha4_bgieshafhs51_activity_gvhqunjo1);
    }

    public static void applyDelay(long stamp) {
    }

    public static long computeBias(double limit) {
        return 3147720771198829814L;
    }

    public static int computeGrade(double factor, int flag, long stamp) {
        return -1744304179;
    }

    public static long computeLimit() {
        return 4233171017188340086L;
    }
}
