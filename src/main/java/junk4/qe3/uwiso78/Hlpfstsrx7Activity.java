/*
 * Builds a tag, keeps none of the fixed string it returns, then sets a layout.
 */
package junk4.qe3.uwiso78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hlpfstsrx7Activity extends Activity {

    /**
     * The count n does not shape the tag; every n gives the same string.
     */
    public static String buildTag(int n) {
        return "fmwbrbtd";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildTag(-918553733);
        setContentView(R.layout.junk4_qe3_uwiso78_activity_hlpfstsrx7);
    }
}
