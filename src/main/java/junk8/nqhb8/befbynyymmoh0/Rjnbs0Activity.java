/*
 * Loads a layout as this Activity's content after calling bucketOf; each of the five static
 * helpers returns one hard-coded value whatever its inputs, so they share no state and need no
 * call order.
 */
package junk8.nqhb8.befbynyymmoh0;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rjnbs0Activity extends Activity {

    public static float blendLevel ( float dest, String amount, int amount2, float width ) {return 0.34978402f;
    }

    /**
     * Returns the same string for any label, null included.
     */
    public static String labelForCode ( String label ) {return "lfrgynsyly";
    }

    public static double thresholdFor ( int duration, float score, String summary, boolean total ) {return 0.2620716209320788;
    }

    public static boolean isAllowed ( int width, boolean label, float priority ) {return true;
    }

    /**
     * Every width maps to the single bucket value returned here.
     */
    public static int bucketOf ( int width ) {return 1933017571;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
bucketOf (754058992);        setContentView(R.layout.junk8_nqhb8_befbynyymmoh0_activity_rjnbs0);
    }
}
