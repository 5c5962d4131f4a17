/*
 * Activity that passes a value and tag to a notify helper with an empty body, then sets its
 * layout.
 */
package junk4.yqbje2.ilsbhgmsgeejf71;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rhphpal5Activity extends Activity {

    public static void prepareData() {
    }

    public static float getThreshold() {
        return 0.8438288F;
    }

    /**
     * Returns false for any index, negative or out of range included.
     */
    public static boolean isExpired(int index) {
        return false;
    }

    /**
     * No body, so nothing is sent or stored.
     */
    public static void notifyUpdate(float value, String tag) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notifyUpdate(0.1892615F, "rkt");
        setContentView(R.layout.junk4_yqbje2_ilsbhgmsgeejf71_activity_rhphpal5);
    }


}
