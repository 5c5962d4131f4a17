/*
 * Calls computeSpan and then sets a fixed layout. All four helpers take no arguments and each
 * returns a literal, so repeated calls always give the same values and nothing is stored between
 * them.
 */
package junk5.nbxcha4.bgieshafhs51;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Niixlymhf0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeSpan();
        setContentView(R.layout.junk5_nbxcha4_bgieshafhs51_activity_niixlymhf0);
    }

    public static long computeSpan() {
        return 7034777093548319579L;
    }

    public static int computeWidth() {
        return 1270739642;
    }

    public static float computeDepth() {
        return 0.35122395f;
    }

    public static int computeOrder() {
        return -900430225;
    }
}
