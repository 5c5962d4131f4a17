/*
 * Shows a fixed layout as an Android screen, then calls getWidth, which returns a fixed float
 * rather than measuring any view.
 */
package junk9.nfflst9.gqmsgmjajkk101;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Prkavhwtq0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk9_nfflst9_gqmsgmjajkk101_activity_prkavhwtq0);
        getWidth();
    }
    /**
     * Empty body; calling it prepares nothing.
     */
    public static void prepare() {}

    public static float getWidth() {        return 0.7239662f;
    }

    public static boolean isSelected(double value, String key) {        return true;
    }

}
