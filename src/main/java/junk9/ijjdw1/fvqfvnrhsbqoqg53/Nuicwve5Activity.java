/*
 * Android screen that calls computeScore during creation, drops the result and inflates its
 * layout; computeScore, computeWeightValue and getBias each return a constant whatever their
 * arguments.
 */
package junk9.ijjdw1.fvqfvnrhsbqoqg53;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nuicwve5Activity extends Activity {

    /**
     * dataHash may be null, since no argument is read, and the score stays 0.393743080210346.
     */
    public static double computeScore(boolean c, String dataHash, double certainInterval) {
        double certainFactor = 0.393743080210346;
        return certainFactor;
    }

    public static double computeWeightValue(boolean hasRequest) {
        return 0.788081639118962;
    }

    public static float getBias() {
        return 0.077296615f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeScore(false, "cvx", 0.2256696497035947);
        setContentView(R.layout.junk9_ijjdw1_fvqfvnrhsbqoqg53_activity_nuicwve5);
    }
}
