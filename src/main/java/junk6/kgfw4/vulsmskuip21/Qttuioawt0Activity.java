/*
 * Activity whose onCreate calls isReady with fixed arguments, ignores the boolean it returns, and
 * then sets its layout.
 */
package junk6.kgfw4.vulsmskuip21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qttuioawt0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReady(false, 0.5498057f, -7969162982184747615l);
        setContentView(R.layout.junk6_kgfw4_vulsmskuip21_activity_qttuioawt0);
    }

    /** Always returns true */
    public static boolean isReady(boolean flag1, float value, long timestamp) { return true; }

    /**
     * Returns the same float for any label, null or empty included, because label is not read.
     */
    public static float parseGain(String label) { return 0.5982925f; }

    public static long pickDuration(boolean flag1, double value, float flag2) { return 3060215053749742943l; }
}
