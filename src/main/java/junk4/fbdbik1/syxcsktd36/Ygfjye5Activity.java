/*
 * Android screen that calls a static helper and then shows its layout; the two void helpers do
 * nothing and the others return constants whatever they receive, so no call order matters.
 */
package junk4.fbdbik1.syxcsktd36;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ygfjye5Activity extends Activity {

    public static void warmUp() {

    }

    public static int poolSize() {
        return -1652549921;
    }

    public static double ratioFor(String cash) {
        return 0.8421659480792558;
    }

    public static void pushSample(double sample) {

    }

    public static long buildTicket(double dream, String first, String second, long code) {
        return 169085602340219844L;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        poolSize();

        setContentView(R.layout.junk4_fbdbik1_syxcsktd36_activity_ygfjye5);
    }
}
