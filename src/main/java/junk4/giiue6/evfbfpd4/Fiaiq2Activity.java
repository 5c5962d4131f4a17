/*
 * Android screen that passes two literals to a static helper and then shows its layout; the helper
 * ignores both and returns a constant.
 */
package junk4.giiue6.evfbfpd4;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fiaiq2Activity extends Activity {

    public static float gaugeLevel(long state, double average) {
        return 0.08921796f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        gaugeLevel(896602306012495066L, 0.8041006927735378);

        setContentView(R.layout.junk4_giiue6_evfbfpd4_activity_fiaiq2);
    }
}
