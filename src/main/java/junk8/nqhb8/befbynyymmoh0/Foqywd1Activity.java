/*
 * Inflates a layout into this Activity on creation after first calling rateForIndex; all four
 * static helpers return fixed literals and ignore their parameters.
 */
package junk8.nqhb8.befbynyymmoh0;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Foqywd1Activity extends Activity {

    public static long lastUpdateStamp (  ) {return 8823054871803071953l;
    }

    public static double scoreForName ( String value, boolean port ) {return 0.7627171816513858;
    }

    /**
     * Ignores score, budget and source, so a null source causes no error.
     */
    public static long idForKey ( double score, long budget, String source ) {return -4442315227245711454l;
    }

    public static double rateForIndex ( int query ) {return 0.09291280564382287;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// The negative index passed in has no effect on the rate returned.
rateForIndex (-671446150);        setContentView(R.layout.junk8_nqhb8_befbynyymmoh0_activity_foqywd1);
    }
}
