/*
 * Activity that shows one layout after fetching a salt from a helper that returns a fixed long.
 */
package junk0.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FirstGammaActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        final long salt = getSalt(891615459, "ymrbjlypn", "xjggapey");
        setContentView(R.layout.junk0_cnvgr6_phvjh62_activity_ylaexqcp1);
    }

    /**
     * Both strings and the index are ignored, so nulls are accepted.
     */
    public static long getSalt(int index, String first, String second) {
        return -2257106781624446275L;
    }


}
