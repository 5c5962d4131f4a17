/*
 * Shows one screen: the layout is set before blend is called, and blend's float result is dropped.
 * The helpers share no state.
 */
package junk9.ut9.vdxjthrwknw44;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ofmlogx3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_ut9_vdxjthrwknw44_activity_ofmlogx3);
        blend(0.9537135f, 0.34656612737358716);
    }

    /**
     * scale, ms, t and tag are ignored, and the result is one fixed negative long.
     */
    public static long deadline(float scale, long ms, float t, String tag) {
        return -246852929759945582L;
    }

    public static int bucket(boolean odd) {
        return 394826929;
    }

    public static float blend(float value, double ratio) {
        return 0.17556798f;
    }

    /**
     * Returns false on every call, so no combination of value, threshold, index and pivot passes.
     */
    public static boolean passes(float value, double threshold, int index, float pivot) {
        return false;
    }
}
