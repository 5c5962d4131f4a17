/*
 * Shows one screen: onCreate sets the layout first and only then calls move, whose empty body
 * leaves the view unchanged.
 */
package junk9.ssd2.rgpyxfjnbolhny20;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Raqxvyiys4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_ssd2_rgpyxfjnbolhny20_activity_raqxvyiys4);
        move(0.047447443f, 0.9867217f);
    }

    /**
     * Returns true on every call; no field or argument can change it.
     */
    public static boolean isEnabled() {
        boolean value = true;
        return value;
    }

    public static void move(float deltaX, float deltaY) {
    }

    /**
     * Returns a fixed double with no state behind it.
     */
    public static double angle() {
        double value = 0.24036659443894448;
        return value;
    }
}
