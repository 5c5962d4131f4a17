/*
 * Shows a fixed layout as an Android screen after calling logEvent, whose body is empty, so
 * nothing is logged before the layout is set.
 */
package junk9.nfflst9.gqmsgmjajkk101;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Twrbrjlv7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logEvent(-403389797, "xascyt", "suns");

        setContentView(R.layout.junk9_nfflst9_gqmsgmjajkk101_activity_twrbrjlv7);
    }
    public static void logEvent(int code, String name, String value) {}

    /**
     * Returns the same fraction for any current and total, so a zero total causes no division.
     */
    public static float getProgress(long current, long total) {        return 0.4990397f;
    }

    public static int getMaxItems() {        return 1352219649;
    }

    public static float getScaleX(int index) {        return 0.72416157f;
    }

}
