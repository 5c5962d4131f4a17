/*
 * Calls isReady before inflating this Activity's layout; the static helpers return fixed values,
 * and isReady always returns false.
 */
package junk8.nqhb8.befbynyymmoh0;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vxmshjg2Activity extends Activity {

    public static long stampFor ( boolean offset, int title, long payload ) {return -3492399101243098898l;
    }

    /**
     * Has no inputs and no state, so its answer cannot change between calls.
     */
    public static boolean isReady (  ) {return false;
    }

    public static double scaleForFlag ( boolean channel ) {return 0.731926332622027;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// The false result does not gate setContentView, which runs either way.
isReady ();        setContentView(R.layout.junk8_nqhb8_befbynyymmoh0_activity_vxmshjg2);
    }
}
