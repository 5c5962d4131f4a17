/*
 * Displays a single screen backed by a layout resource. Before setting the layout, onCreate passes
 * a fixed long to computeDelay and ignores the result. Each getter here returns one hard-coded
 * constant that does not depend on its input.
 */
package junk6.seux6.qrgpmynjffdf104;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cmengho4Activity extends Activity {
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        computeDelay(-8092330666284960599L);
        setContentView(R.layout.junk6_seux6_qrgpmynjffdf104_activity_cmengho4);
    }

    /**
     * The offset is not read, so every input gives the same literal.
     */
    public static long computeDelay(long offset) {
        return 7957538677597490524L;
    }

    public static double getAlphaValue() {
        return 0.23753658985789816d;
    }

    public static double computeFactor(float degree) {
        return 0.0663365863285722d;
    }

    public static float getThreshold() {
        return 0.9653799f;
    }

    public static int getBufferSize() {
        return -419294628;
    }
}
