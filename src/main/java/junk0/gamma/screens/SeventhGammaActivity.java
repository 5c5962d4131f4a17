/*
 * Activity that shows one layout after fetching a quota from a helper that returns a fixed int.
 */
package junk0.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class SeventhGammaActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        final int quota = getQuota(1399353990290101162L, 0.6935976593698284, false, 1380727926);
        setContentView(R.layout.junk0_cnvgr6_phvjh62_activity_lmuiy7);
    }

    /**
     * None of the four arguments influences the result.
     */
    public static int getQuota(long seed, double ratio, boolean flag, int index) {
        return 851711211;
    }


}
