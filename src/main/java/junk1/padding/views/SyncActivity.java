/*
 * Activity that sets a fixed layout and then calls syncState, which has an empty body; countPasses
 * returns a constant and is not called here.
 */
package junk1.padding.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class SyncActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_tk1_pjoquvavetx29_activity_raaxos1);
        syncState();
    }

    public static int countPasses() {
        return 749269941;
    }

    public static void syncState() {
    }
}
