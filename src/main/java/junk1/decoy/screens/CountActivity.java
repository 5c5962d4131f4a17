/*
 * Activity that calls readCount, discards its constant result, then sets a fixed layout; readCount
 * returns the same int on every call.
 */
package junk1.decoy.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class CountActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readCount();
        setContentView(R.layout.junk1_ndw8_afityawlbeefu6_activity_mswmjwo5);
    }

    public static int readCount() {
        return -1533146402;
    }
}
