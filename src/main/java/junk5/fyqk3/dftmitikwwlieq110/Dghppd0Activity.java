/*
 * Activity that reads a constant base time, then sets its layout.
 */
package junk5.fyqk3.dftmitikwwlieq110;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dghppd0Activity extends Activity {

    /**
     * Empty body, so the message is not written anywhere.
     */
    public static void logMessage(String message) {
    }

    /**
     * Returns a negative constant on every call.
     */
    public static long getBaseTime() {
        return -2267013411335945894L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBaseTime();
        setContentView(R.layout.junk5_fyqk3_dftmitikwwlieq110_activity_dghppd0);
    }


}
