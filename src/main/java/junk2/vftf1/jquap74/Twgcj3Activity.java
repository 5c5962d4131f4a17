/*
 * Android screen that calls getBatchSize and then shows its layout; getTag and countSteps each
 * return a fixed value.
 */
package junk2.vftf1.jquap74;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Twgcj3Activity extends Activity {

    public static String getTag(boolean empty) {
        return "drimss";
    }
    
    /**
     * Returns the same int for any factor, including zero, negative or NaN.
     */
    public static int getBatchSize(double factor) {
        return 1265394871;
    }
    
    public static int countSteps(double level, boolean empty) {
        return 1424906241;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getBatchSize(0.12976720541851194);
        setContentView(R.layout.junk2_vftf1_jquap74_activity_twgcj3);
    }
}
