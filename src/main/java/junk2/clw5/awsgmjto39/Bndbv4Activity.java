/*
 * On creation, calls a static helper with a fixed float, ignores the returned long, and sets the
 * layout.
 */
package junk2.clw5.awsgmjto39;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bndbv4Activity extends Activity {
    @Override public void onCreate(Bundle b) {
        super.onCreate(b);
        idPreview(0.7203614f);
        setContentView(R.layout.junk2_clw5_awsgmjto39_activity_bndbv4);
    }

    /**
     * Empty body; the other helpers return constants independent of their inputs.
     */
    public static void showPreview(String text, long value) {}
    public static long idPreview(float scale) {
        return -607963837674400799L;
    }
    public static int countPreview(float scale, long value) {
        return -1774920564;
    }
}
