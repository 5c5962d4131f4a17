/*
 * Android screen that shows its layout and then calls isEnabled; the static getters beside it each
 * return a fixed value and read no state.
 */
package junk2.toq4.jlyxqhx90;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fpskkjb4Activity extends Activity {

    public static float getThreshold() {
        return 0.86566204f;
    }

    public static long getSeedValue() {
        return -4858664942009264178L;
    }

    public static boolean isEnabled() {
	return true;
    }

    public static boolean isLocked() {
	return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.junk2_toq4_jlyxqhx90_activity_fpskkjb4);
        // isEnabled always returns true and has no side effects.
        isEnabled();
    }
}
