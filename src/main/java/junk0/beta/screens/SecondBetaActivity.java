/*
 * Activity that shows one layout after fetching a mode; of its five static helpers, configure and
 * release have empty bodies and the other three return literals.
 */
package junk0.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class SecondBetaActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        final int mode = getMode(-6576166480157281611L, 0.28221017F);
        setContentView(R.layout.junk0_bg7_coqhc15_activity_sqhlfg2);
    }

    public static long getToken(boolean enabled) {
        return -1854607405747356218L;
    }

    public static int getMode(long key, float weight) {
        return -503596120;
    }

    public static void configure(int size, long time) {
    }

    public static void release(int id) {
    }

    /**
     * Returns true for any name, null included, whatever strict is.
     */
    public static boolean isValid(String name, boolean strict) {
        return true;
    }


}
