/*
 * Shows one screen: onCreate passes four literal values to apply, whose empty body changes
 * nothing, then inflates the layout.
 */
package junk9.ssd2.rgpyxfjnbolhny20;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rhfonm1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apply(0.75200224f, true, 0.0574224f, 5787004276069389882L);
        setContentView(R.layout.junk9_ssd2_rgpyxfjnbolhny20_activity_rhfonm1);
    }

    public static void apply(float input, boolean enabled, float fall, long phase) {
    }
}
