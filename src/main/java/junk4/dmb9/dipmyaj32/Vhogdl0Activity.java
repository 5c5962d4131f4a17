/*
 * Android screen that calls a static helper before inflating its layout; the two void helpers have
 * empty bodies and the other returns a constant, so none keeps state.
 */
package junk4.dmb9.dipmyaj32;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vhogdl0Activity extends Activity {

    public static void resetCounters(boolean available, int gallons, int processed) {

    }

    public static void updateBounds(boolean fast, int y, long units, float scale) {

    }

    public static long readOffset(long value) {
        return -6152759765160872834L;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readOffset(-7543302206713731037L);

        setContentView(R.layout.junk4_dmb9_dipmyaj32_activity_vhogdl0);
    }
}
