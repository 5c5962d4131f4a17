/*
 * Calls countEntries, ignoring its result, then sets a single layout. countEntries returns the
 * same negative int for any arguments.
 */
package junk8.second.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class EntriesActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is discarded, so removing this call would not change what the screen shows.
        countEntries(true, 0.7656147F, 1155772316364441332L, 517272798);

        setContentView(R.layout.junk8_kjqbb5_xfhib113_activity_mlgvaqo3);
    }

    public static int countEntries(boolean p, float param, long size, int count) {
        return -550397179;
    }
}
