/*
 * Inflates its own layout in onCreate and offers static checks that return fixed values whatever
 * their input.
 */
package junk4.nyru5.dklrspcdmsu13;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cijsqg0Activity extends Activity {

    /**
     * Returns false for any text, null included, because the argument is never read.
     */
    public static boolean checkName(String text) {
        return false;
    }

    public static boolean isReady() {
        return false;
    }

    public static boolean isEnabled() {
        return false;
    }

    /**
     * Gives the same int for every flag, seed and tag.
     */
    public static int computeCode(boolean flag, long seed, String tag) {
        return 1381636139;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_nyru5_dklrspcdmsu13_activity_cijsqg0);
        // Runs after the layout is set; the false result is not stored, so the screen is
        // unaffected.
        isReady();
    }
}
