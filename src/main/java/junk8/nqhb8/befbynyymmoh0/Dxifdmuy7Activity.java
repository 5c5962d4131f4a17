/*
 * Sets this Activity's view from a layout resource after calling defaultVolume, one of four static
 * helpers that return constants or, for applyDelay, nothing at all.
 */
package junk8.nqhb8.befbynyymmoh0;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dxifdmuy7Activity extends Activity {

    public static boolean isEnabledFor (int limit, boolean weight ) {return true;
    }

    public static long timeoutFor ( boolean width ) {return -2141500013676437922l;
    }

    /**
     * The body is empty, so a call with any arguments changes no state.
     */
    public static void applyDelay ( long width, boolean flags, long label ) {}

    public static double defaultVolume (  ) {return 0.8273751964361229;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// defaultVolume takes no input and gives the same double on every call.
defaultVolume ();        setContentView(R.layout.junk8_nqhb8_befbynyymmoh0_activity_dxifdmuy7);
    }
}
