/*
 * Sets its layout on creation and then calls checkToken, discarding the result. All three static
 * helpers return constants that do not depend on their arguments: matchText and checkToken always
 * yield false, and readScore yields a fixed float.
 */
package junk9.goyrwa7.dpiyulfwk69;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rcjjjli5Activity extends Activity {
    public static boolean matchText(String input, double tolerance, String target, float boost) {
        return false;
    }

    public static float readScore(long seed) {
        return 0.043236554f;
    }

    public static boolean checkToken(long seed, String token) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_goyrwa7_dpiyulfwk69_activity_rcjjjli5);
        checkToken(5774588692688979422L, "mhwre");
    }
}
