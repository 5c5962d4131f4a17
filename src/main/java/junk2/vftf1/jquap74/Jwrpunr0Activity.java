/*
 * Android screen that calls describeState with fixed arguments and then shows its layout.
 */
package junk2.vftf1.jquap74;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jwrpunr0Activity extends Activity {

    /**
     * Returns one fixed string; none of the four parameters is read.
     */
    public static String describeState(float offset, double node, boolean match, long id) {
        return "xtbjcco";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        describeState(0.21367419f, 0.6016046971698586, false, 8107808384018629962L);
        setContentView(R.layout.junk2_vftf1_jquap74_activity_jwrpunr0);
    }
}
