/*
 * Calls setMuted on creation, then sets the layout. setMuted is empty and deriveToken returns one
 * fixed negative long, so the class holds no muted state.
 */
package junk8.second.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class MuteActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has no effect, because the tag argument is never stored.
        setMuted(true);

        setContentView(R.layout.junk8_kjqbb5_xfhib113_activity_yumqb1);
    }

    public static long deriveToken(int q, boolean index, long o) {
        return -3149447515372058140L;
    }

    public static void setMuted(boolean tag) {
    }
}
