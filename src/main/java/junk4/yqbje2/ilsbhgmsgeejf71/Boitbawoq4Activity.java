/*
 * Activity that shows its layout after calling a configuration helper, which does nothing, with
 * literal arguments.
 */
package junk4.yqbje2.ilsbhgmsgeejf71;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Boitbawoq4Activity extends Activity {

    /**
     * Returns one fixed long for any key, null included, since the key is never read.
     */
    public static long lookupCode(String key) {
        return 1143371565074950645L;
    }

    /**
     * Body is empty, so calling it has no effect on any state.
     */
    public static void applyConfig(long seed, float primary, float secondary, String label) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyConfig(6532498640921324724L, 0.98236597F, 0.24097192F, "fsxr");
        setContentView(R.layout.junk4_yqbje2_ilsbhgmsgeejf71_activity_boitbawoq4);
    }


}
