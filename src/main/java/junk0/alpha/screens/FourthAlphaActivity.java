/*
 * Activity that shows one layout; getStamp and getCode return constants whatever their input,
 * while record and refresh have empty bodies.
 */
package junk0.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FourthAlphaActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The two string arguments have no effect; getStamp returns the same long for any pair.
        final long stamp = getStamp("edfu", "dxie");
        setContentView(R.layout.junk0_aaet9_cxpjwhnl25_activity_chkqvx4);
    }

    public static long getStamp(String first, String second) {
        return 5780146385300507804L;
    }

    public static void record(String name, double value, String label) {
    }

    public static String getCode(long id) {
        return "phbh";
    }

    public static void refresh(boolean force) {
    }


}
