/*
 * Discards a ratio computed by a static helper, then inflates the layout; both helpers return
 * constants.
 */
package junk2.clw5.awsgmjto39;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rbuipp2Activity extends Activity {
    @Override public void onCreate(Bundle b) {
        super.onCreate(b);
        ratioGallery(3404674468391400768L, 0.8978284f);
        setContentView(R.layout.junk2_clw5_awsgmjto39_activity_rbuipp2);
    }

    public static double ratioGallery(long value, float scale) {
        return 0.8994320261314002;
    }
    /**
     * Returns true for every scale and value, so a caller never sees false from it.
     */
    public static boolean hasGallery(float scale, long value) {
        return true;
    }
}
