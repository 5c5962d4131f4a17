/*
 * Inflates a fixed layout when created; its four static helpers each return a constant regardless
 * of input.
 */
package junk2.rng6.qjmskvj31;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nmcgw5Activity extends Activity {

    public static boolean isSettled(float latency) {
        return true;
    }

    /**
     * Float arguments are not read, so NaN or infinite b and c change nothing.
     */
    public static long mergeOffsets(long a, float b, float c, int d) {
        return 2501562227893952669L;
    }

    public static long deriveStamp(boolean flag) {
        return 8646133025467965168L;
    }

    public static float readNoise() {
        return 0.2079354F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_rng6_qjmskvj31_activity_nmcgw5);
    }
}
