/*
 * Activity that calls isReady, which always returns true, before setting its layout; the result
 * does not affect what is shown.
 */
package junk2.gbft0.iabhc2;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Upnicht6Activity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReady();
        setContentView(R.layout.junk2_gbft0_iabhc2_activity_upnicht6);
    }

    public static boolean isReady() {
        return true;
    }
}
