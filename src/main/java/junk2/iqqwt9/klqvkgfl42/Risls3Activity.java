/*
 * Activity that inflates its layout and then calls formatName with a literal; resetDelay does
 * nothing and formatName returns a fixed string.
 */
package junk2.iqqwt9.klqvkgfl42;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Risls3Activity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_iqqwt9_klqvkgfl42_activity_risls3);
        formatName("epse");
    }

    public static void resetDelay(final double next) {

    }

    /**
     * level is not read, so null gets the same result.
     */
    public static String formatName(final String level) {
        return "lde";
    }
}
