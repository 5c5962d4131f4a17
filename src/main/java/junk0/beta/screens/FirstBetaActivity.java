/*
 * Activity that shows one layout after fetching a bias; getSize and getBias return fixed values
 * that depend on none of their arguments.
 */
package junk0.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FirstBetaActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        final float bias = getBias(true, 5932175168038365583L, "mxmnlsdrh");
        setContentView(R.layout.junk0_bg7_coqhc15_activity_vxflfw1);
    }

    public static double getSize(int count) {
        return 0.3191608461671803;
    }

    /**
     * A null name is accepted, since the parameter is never dereferenced.
     */
    public static float getBias(boolean flag, long seed, String name) {
        return 0.9595399F;
    }


}
