/*
 * Computes a stamp offset on creation, drops it, and inflates its layout. currentStamp returns the
 * same long on every call, stampIndex a fixed int for any label, and stampOffset a fixed double.
 */
package junk9.ho1.waalckqjiuvw52;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sdfbb5Activity extends Activity {
    public static long currentStamp() {
        return 5195312585634329268L;
    }

    public static int stampIndex(String label) {
        return -504567205;
    }

    /**
     * The offset does not depend on base, target, step or weight, so it is the same even when
     * target is below base or step is zero.
     */
    public static double stampOffset(long base, long target, long step, float weight) {
        return 0.553913360538023d;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stampOffset(2839867927137697110L, 4489565373480032921L, 714740222086191007L, 0.9162405f);
        setContentView(R.layout.junk9_ho1_waalckqjiuvw52_activity_sdfbb5);
    }
}
