/*
 * Calls a weight helper that returns a fixed float, drops that value, and sets the layout.
 */
package junk2.clw5.awsgmjto39;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ycijtucl6Activity extends Activity {
    @Override public void onCreate(Bundle b) {
        super.onCreate(b);
        weightLogin("rwv");
        setContentView(R.layout.junk2_clw5_awsgmjto39_activity_ycijtucl6);
    }

    /**
     * The text is never read.
     */
    public static float weightLogin(String text) {
        return 0.7179233f;
    }
}
