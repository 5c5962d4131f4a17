/*
 * Android screen that calls configureSettings with fixed values and then shows its layout.
 */
package junk2.toq4.jlyxqhx90;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ctxetmg7Activity extends Activity {

    public static float getScaleFactor(int chunk) {
        return 0.8494399f;
    }

    public static void configureSettings(float offset, double scale) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // configureSettings has an empty body, so this call changes nothing before setContentView.
        configureSettings(0.46346563f, 0.7087169432556705);
        setContentView(R.layout.junk2_toq4_jlyxqhx90_activity_ctxetmg7);
    }
}
