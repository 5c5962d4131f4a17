/*
 * Android screen that inflates its layout and then calls getLabel, discarding the fixed string it
 * returns, so creating it only shows the layout.
 */
package junk9.iig8.vyccclt97;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qsoslu6Activity extends Activity {

    public static String getLabel() {
        String data = "vtom";
        return data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_iig8_vyccclt97_activity_qsoslu6);
        getLabel();
    }
}
