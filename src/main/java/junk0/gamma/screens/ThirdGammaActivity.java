/*
 * Activity that shows one layout after fetching a version number from a getter with no inputs.
 */
package junk0.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ThirdGammaActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        final int version = getVersion();
        setContentView(R.layout.junk0_cnvgr6_phvjh62_activity_njwfmmrbd3);
    }

    /**
     * Returns the same int on every call.
     */
    public static int getVersion() {
        return 1762873576;
    }


}
