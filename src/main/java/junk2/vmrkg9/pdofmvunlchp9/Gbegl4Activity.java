/*
 * Android screen that calls getDeadline and then shows its layout.
 */
package junk2.vmrkg9.pdofmvunlchp9;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gbegl4Activity extends Activity {

    /**
     * Takes no input and returns one fixed long on every call.
     */
    public static long getDeadline() {
        return 4075161858340644802L;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getDeadline();
        setContentView(R.layout.junk2_vmrkg9_pdofmvunlchp9_activity_gbegl4);
    }

}
