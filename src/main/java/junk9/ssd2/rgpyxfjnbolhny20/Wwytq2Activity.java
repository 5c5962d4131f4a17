/*
 * Shows one screen: onCreate calls isHidden, drops its false result, and sets the layout
 * regardless.
 */
package junk9.ssd2.rgpyxfjnbolhny20;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wwytq2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isHidden();
        setContentView(R.layout.junk9_ssd2_rgpyxfjnbolhny20_activity_wwytq2);
    }

    /**
     * Returns a fixed float; none of the four arguments is read, so a null profile cannot throw.
     */
    public static float tune(boolean enabled, String profile, boolean fallback, float target) {
        float value = 0.76822996f;
        return value;
    }

    /**
     * isReady returns a fixed true and isHidden a fixed false.
     */
    public static boolean isReady() {
        boolean value = true;
        return value;
    }

    public static float gain() {
        float value = 0.6290544f;
        return value;
    }

    public static boolean isHidden() {
        boolean value = false;
        return value;
    }
}
