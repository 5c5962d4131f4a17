/*
 * Calls hashFor and then sets this Activity's layout; the three static helpers each return a
 * constant and read none of their arguments.
 */
package junk8.nqhb8.befbynyymmoh0;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tdrpj8Activity extends Activity {

    public static String tokenName (  ) {return "jyfqxxwtv";
    }

    public static double sampleRate (  ) {return 0.9977575139834313;
    }

    /**
     * Gives the same int for every height and level, so distinct inputs never produce distinct
     * hashes.
     */
    public static int hashFor ( float height, double level ) {return -1285603993;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// Runs after super.onCreate and before the view is set.
hashFor (0.18130016f, 0.6781873653333499);        setContentView(R.layout.junk8_nqhb8_befbynyymmoh0_activity_tdrpj8);
    }
}
