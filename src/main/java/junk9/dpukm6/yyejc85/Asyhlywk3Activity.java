package junk9.dpukm6.yyejc85;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Asyhlywk3Activity extends Activity {

    /**
     * Called when activity is first created.
     *
     * @param savedInstanceState saved state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The body is empty, so no sync starts and no thread is created before the layout is set.
        startSync();
        setContentView(R.layout.junk9_dpukm6_yyejc85_activity_asyhlywk3);
    }

    /**
     * Does nothing.
     */
    public static void startSync() {
        // does nothing
    }
}
