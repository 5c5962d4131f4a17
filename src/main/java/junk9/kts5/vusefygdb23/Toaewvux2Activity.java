/*
 * Shows a fixed layout as an Android screen, then calls isPresent after the layout is set; the
 * false it returns is dropped and touches no view.
 */
package junk9.kts5.vusefygdb23;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Toaewvux2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk9_kts5_vusefygdb23_activity_toaewvux2);
        isPresent("hjtcf");
    }
    public static String getHeader() {        return "lkxme";
    }

    public static double getScaleFactor(float preloadNotebook, float frontResizing) {        return 0.11708178487858245;
    }

    /**
     * Returns one float constant, ignoring both strings, so null strings raise no exception.
     */
    public static float getBias(float unregisterIpc, String broadcastreceiverCirclePage, String textboxApplication, int protocolContinue) {        return 0.27653068f;
    }

    public static boolean isPresent(String exchangePrevious) {        return false;
    }

}
