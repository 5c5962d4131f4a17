/*
 * Shows one screen: after the layout is set, wrap is called and its string result dropped.
 */
package junk9.yf9.xrkclnpbiluy63;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pfpklpx1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_yf9_xrkclnpbiluy63_activity_pfpklpx1);
        wrap("rtbh", 1863765700);
    }

    /**
     * Returns a fixed sample string; value and index are not read.
     */
    public static String wrap(String value, int index) {
        String sample = "xvkpwrbnd";
        return sample;
    }
}
