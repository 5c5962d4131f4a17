/*
 * Android screen that calls calculateRatio with fixed arguments and then shows its layout; its
 * static helpers each return one fixed number whatever the inputs.
 */
package junk2.toq4.jlyxqhx90;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Klakn1Activity extends Activity {

    public static int computeCount(boolean empty, long size, double goal) {
        return -1338474496;
    }
    
    public static double parseWeight(String content) {
        return 0.8109526083158771;
    }

    public static double calculateRatio(String tag, double offset, float scalar, double total) {
	return 0.5844476565403283;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // calculateRatio reads none of its parameters, so the argument values do not affect its
        // result.
        calculateRatio("emc", 0.059266331210837464, 0.21698952f, 0.15394920335710882);
        setContentView(R.layout.junk2_toq4_jlyxqhx90_activity_klakn1);
    }
}
