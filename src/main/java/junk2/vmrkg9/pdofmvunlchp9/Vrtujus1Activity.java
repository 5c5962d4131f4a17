/*
 * Android screen that calls getLevel with fixed arguments and then shows its layout.
 */
package junk2.vmrkg9.pdofmvunlchp9;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vrtujus1Activity extends Activity {

    /**
     * Returns one fixed int; the negative items argument passed from onCreate is not checked or
     * read.
     */
    public static int getLevel(double offset, boolean flag, boolean value, int items) {
        return 1337139225;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getLevel(0.9398929055143578, false, true, -1744059024);
        setContentView(R.layout.junk2_vmrkg9_pdofmvunlchp9_activity_vrtujus1);
    }
}
