/*
 * Calls isEmpty, which answers false for every port, and then sets this Activity's layout from a
 * resource.
 */
package junk8.wrjex2.ieicdincxkak5;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cpdmkiuqi4Activity extends Activity {

    /**
     * port is never read, so zero or negative values also give false.
     */
    public static boolean isEmpty ( int port ) {return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
isEmpty (-1075820182);        setContentView(R.layout.junk8_wrjex2_ieicdincxkak5_activity_cpdmkiuqi4);
    }
}
