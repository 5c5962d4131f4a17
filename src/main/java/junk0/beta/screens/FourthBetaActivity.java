/*
 * Activity that shows one layout after fetching a speed from a helper returning a fixed double.
 */
package junk0.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FourthBetaActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        final double speed = getSpeed(0.49164075125500994, -3492740850790688977L);
        setContentView(R.layout.junk0_bg7_coqhc15_activity_iavskjchs4);
    }

    /**
     * A negative time or rate gives the same result as any other.
     */
    public static double getSpeed(double rate, long time) {
        return 0.7625617995929094;
    }


}
