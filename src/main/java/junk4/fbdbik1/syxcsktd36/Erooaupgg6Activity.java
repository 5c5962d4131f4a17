/*
 * Android screen that calls one static helper and then inflates its layout; the helpers share no
 * state, and each returns a fixed value or does nothing, whatever its arguments.
 */
package junk4.fbdbik1.syxcsktd36;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Erooaupgg6Activity extends Activity {

    /**
     * The body is empty: the arguments are neither checked nor stored, so calling it has no
     * effect.
     */
    public static void applyOffsets(int check, float amount, double defender) {

    }

    public static boolean needsRefresh() {
        return false;
    }

    public static double weightOf(float pastTense) {
        return 0.6029758790915714;
    }

    public static boolean checkRange(long protections, boolean first, double probing, double solution) {
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyOffsets(1853771305, 0.78775257f, 0.8700437024234977);

        setContentView(R.layout.junk4_fbdbik1_syxcsktd36_activity_erooaupgg6);
    }
}
