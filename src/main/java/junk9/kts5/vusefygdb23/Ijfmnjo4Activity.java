/*
 * Shows a fixed layout as an Android screen after asking isAllowed, which answers false for every
 * input; the layout is set whatever the answer.
 */
package junk9.kts5.vusefygdb23;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ijfmnjo4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAllowed("pgvqwvpydt", -3700380495618416344L);

        setContentView(R.layout.junk9_kts5_vusefygdb23_activity_ijfmnjo4);
    }
    public static boolean isAllowed(String callbackContext, long enhancerAppwidget) {        return false;
    }

}
