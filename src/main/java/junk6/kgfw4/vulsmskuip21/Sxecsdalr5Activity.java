/*
 * Activity whose onCreate passes a fixed double to normalizeAmount, drops the result, then sets
 * its layout.
 */
package junk6.kgfw4.vulsmskuip21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sxecsdalr5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        normalizeAmount(0.5893034185068636);
        setContentView(R.layout.junk6_kgfw4_vulsmskuip21_activity_sxecsdalr5);
    }

    /** Empty method */
    public static void recordSample(long value1, double value2) {}

    /**
     * Ignores factor, so NaN or infinity still produce the same long.
     */
    public static long computeDeadline(float factor) { return 5733913008790480883l; }

    /**
     * Returns one literal regardless of seed and the two floats.
     */
    public static String buildLabel(long seed, float value1, float value2) { return "kfbfmfkj"; }

    public static double normalizeAmount(double value) { return 0.6704390594163023; }
}
