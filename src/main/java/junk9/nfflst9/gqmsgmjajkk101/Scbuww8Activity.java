/*
 * Shows a fixed layout as an Android screen, then calls isArmed, which returns true for any time
 * value; the answer is not kept.
 */
package junk9.nfflst9.gqmsgmjajkk101;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Scbuww8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk9_nfflst9_gqmsgmjajkk101_activity_scbuww8);
        isArmed(8064641814566469730L);
    }
    /**
     * Empty body: no bounds are changed and no flags are applied, whatever sizes are passed.
     */
    public static void adjustBounds(float width, float height, boolean clip, int flags) {}

    public static boolean isArmed(long time) {        return true;
    }

    public static int getPadding(String text, boolean enabled) {        return -8120996;
    }

    public static String getHint(double first, boolean enabled, int index, double second) {        return "hrkia";
    }

}
