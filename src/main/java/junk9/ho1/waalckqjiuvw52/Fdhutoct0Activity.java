/*
 * Calls providesTitle on creation, discards the fixed string it returns, and inflates the
 * activity's layout as its content view.
 */
package junk9.ho1.waalckqjiuvw52;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fdhutoct0Activity extends Activity {
    public static String providesTitle() {
        return "vmaouahi";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        providesTitle();
        setContentView(R.layout.junk9_ho1_waalckqjiuvw52_activity_fdhutoct0);
    }
}
