/*
 * Calls prepare, which has an empty body, and then inflates a fixed layout. computeMark and
 * computeShare each return one literal regardless of their arguments.
 */
package junk5.nbxcha4.bgieshafhs51;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gyuee6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepare();
        setContentView(R.layout.junk5_nbxcha4_bgieshafhs51_activity_gyuee6);
    }

    public static int computeMark(String name, float level) {
        return 1394797436;
    }

    /**
     * The body is empty, so calling it first in onCreate sets nothing up.
     */
    public static void prepare() {
    }

    public static double computeShare(float width, int total) {
        return 0.45862283105298485;
    }
}
