/*
 * Android screen that calls one static helper before showing its layout; the helpers share no
 * state, and the three that return values give the same result for any arguments.
 */
package junk4.fbdbik1.syxcsktd36;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qyljriqt1Activity extends Activity {

    public static double sampleRate(boolean randomized) {
        return 0.1034069378564565;
    }

    public static int slotCount() {
        return 226185020;
    }

    public static long deriveSeed(boolean present, int count) {
        return -4043713744762538288L;
    }

    public static void flushQueue() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        deriveSeed(true, -56249781);

        setContentView(R.layout.junk4_fbdbik1_syxcsktd36_activity_qyljriqt1);
    }
}
