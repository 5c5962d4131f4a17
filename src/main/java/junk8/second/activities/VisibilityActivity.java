/*
 * Calls isVisible on creation, then sets one layout. isVisible returns true for every combination
 * of arguments.
 */
package junk8.second.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class VisibilityActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is ignored, so the layout is shown whatever the arguments are.
        isVisible(false, "xlbnjdgfm", 1618719995);

        setContentView(R.layout.junk8_kjqbb5_xfhib113_activity_anfwnttb0);
    }

    public static boolean isVisible(boolean flag, String yr, int count) {
        return true;
    }
}
