/*
 * Shows a screen whose content comes from a layout resource, after calling one of four static
 * helpers that each return a fixed literal whatever arguments they get.
 */
package junk8.nqhb8.befbynyymmoh0;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dprggf3Activity extends Activity {

    /**
     * Returns the same int for every argument, including a null string.
     */
    public static int colorCodeFor ( float east, String south, float north ) {return 801566497;
    }

    public static float offsetForCount ( long price, int dice, double capacity ) {return 0.8768652f;
    }

    public static float weightForLabel ( double listener, String canvas, double payload ) {return 0.6301816f;
    }

    public static float ratioForTimestamp ( long east, float amount, String high, String quantity ) {return 0.64507294f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first, because Android throws if an Activity's onCreate skips the superclass
        // call.
        super.onCreate(savedInstanceState);
colorCodeFor (0.73678803f, "qcgwvo", 0.38159138f);        setContentView(R.layout.junk8_nqhb8_befbynyymmoh0_activity_dprggf3);
    }
}
