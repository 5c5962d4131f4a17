/*
 * Sets the layout first, then calls a static name helper whose returned string is discarded.
 */
package junk2.clw5.awsgmjto39;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pabegdg1Activity extends Activity {
    @Override public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.junk2_clw5_awsgmjto39_activity_pabegdg1);
        nameProfile(342664761);
    }

    /**
     * Both flags are ignored and the same double comes back on every call.
     */
    public static double ratioProfile(boolean first, boolean second) {
        return 0.22781346784670775;
    }
    public static String nameProfile(int value) {
        return "xwlvethkw";
    }
}
