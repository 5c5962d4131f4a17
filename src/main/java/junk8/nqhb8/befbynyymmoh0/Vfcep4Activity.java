/*
 * Sets the layout first and then calls codeForValue, which returns one fixed string for any
 * double.
 */
package junk8.nqhb8.befbynyymmoh0;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vfcep4Activity extends Activity {

    /**
     * flags is not read, so NaN or infinity give the same result.
     */
    public static String codeForValue ( double flags ) {return "ljtq";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_nqhb8_befbynyymmoh0_activity_vfcep4);codeForValue (0.7547853658207571);
    }
}
