/*
 * Activity that calls an empty flushBuffer on creation and then shows its layout.
 */
package junk7.sioqvf3.jsslrrki33;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hlilhuc1Activity extends Activity {


    public static void flushBuffer(int defaultValue, int mode, long bias) {}


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // flushBuffer has no body, so these three arguments have no effect.
        flushBuffer(-300471798, 1072445765, 8141643497883360700L);
        setContentView(R.layout.junk7_sioqvf3_jsslrrki33_activity_hlilhuc1);
    }
}
