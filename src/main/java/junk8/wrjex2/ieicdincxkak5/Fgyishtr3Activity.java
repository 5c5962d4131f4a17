/*
 * Calls refresh, an empty static method, and then sets this Activity's content view from a layout;
 * balanceFor returns a constant.
 */
package junk8.wrjex2.ieicdincxkak5;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fgyishtr3Activity extends Activity {

    public static double balanceFor ( float rate, boolean size ) {return 0.013496127781034817;
    }

    public static void refresh (  ) {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// The statement spans two lines but is a single no-argument call to refresh.
refresh (
);setContentView(R.layout.junk8_wrjex2_ieicdincxkak5_activity_fgyishtr3); }
}
