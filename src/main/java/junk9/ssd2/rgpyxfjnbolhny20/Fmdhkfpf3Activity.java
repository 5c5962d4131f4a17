/*
 * Shows one screen: onCreate calls readKeyId and discards the long it returns, then sets the
 * layout.
 */
package junk9.ssd2.rgpyxfjnbolhny20;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fmdhkfpf3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readKeyId("dxxknp");
        setContentView(R.layout.junk9_ssd2_rgpyxfjnbolhny20_activity_fmdhkfpf3);
    }

    /**
     * Ignores key and returns the same fixed long on every call, so any string, including null,
     * gives one value.
     */
    public static long readKeyId(String key) {
        long value = 2542068558072405232L;
        return value;
    }

    public static boolean check(boolean flag, float threshold) {
        return false;
    }
}
