/*
 * Calls a no-argument helper that returns a fixed int, discards it, and sets the layout.
 */
package junk2.dp5.oqyhdkhhnbd60;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pmsbjtuqf6Activity extends Activity {
    @Override public void onCreate(Bundle b) {
        super.onCreate(b);
        codeInfo();
        setContentView(R.layout.junk2_dp5_oqyhdkhhnbd60_activity_pmsbjtuqf6);
    }

    public static int codeInfo() {
        return -741404650;
    }
}
