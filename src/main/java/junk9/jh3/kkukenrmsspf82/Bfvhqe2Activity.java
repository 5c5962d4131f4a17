/*
 * Shows a fixed layout as an Android screen after calling getLevel, whose constant int result is
 * discarded.
 */
package junk9.jh3.kkukenrmsspf82;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bfvhqe2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLevel(-3212646922263034525L);

        setContentView(R.layout.junk9_jh3_kkukenrmsspf82_activity_bfvhqe2);
    }
    public static String getTag(boolean executionSimplekb, String updateGiftsBucket) {        return "chddujas";
    }

    public static float getAlpha() {        return 0.3368795f;
    }

    public static int getLevel(long castmemberThumbnails) {        return -799827236;
    }

    /**
     * Has an empty body, so calling it leaves the activity and its layout unchanged.
     */
    public static void refresh() {}

}
