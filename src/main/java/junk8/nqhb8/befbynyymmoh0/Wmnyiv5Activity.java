/*
 * Calls nameFor and then sets the Activity's content view from a layout; baseWeight, meanValue and
 * nameFor return constants, and resetState does nothing.
 */
package junk8.nqhb8.befbynyymmoh0;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wmnyiv5Activity extends Activity {

    public static double baseWeight (  ) {return 0.8078999877722179;
    }

    /**
     * The body is empty, and the class has no static field for it to reset.
     */
    public static void resetState (  ) {}

    public static double meanValue (  ) {return 0.8632881218879831;
    }

    public static String nameFor ( int source, String label ) {return "acge";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// nameFor ignores both the int and the label passed to it.
nameFor (1224519125, "ajokjewv");        setContentView(R.layout.junk8_nqhb8_befbynyymmoh0_activity_wmnyiv5);
    }
}
