/*
 * On creation calls ratioForLabel and then sets the content view from a layout resource; the
 * static helpers keep no state and return constants, and recordEntry does nothing.
 */
package junk8.nqhb8.befbynyymmoh0;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gsecqpb6Activity extends Activity {

    public static int countForRange ( boolean message, double peer, long total ) {return 907932566;
    }

    public static double ratioForLabel ( String weight, boolean limit, int count ) {return 0.8124530676008124;
    }

    /**
     * The body is empty and nothing is stored, so repeated or duplicate calls have no cumulative
     * effect.
     */
    public static void recordEntry ( double level, String limit ) {}

    public static boolean isVisibleFlag ( boolean count ) {return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// ratioForLabel returns the same double for any label, flag or count.
ratioForLabel ("xxwxa", false, -343184227);        setContentView(R.layout.junk8_nqhb8_befbynyymmoh0_activity_gsecqpb6);
    }
}
