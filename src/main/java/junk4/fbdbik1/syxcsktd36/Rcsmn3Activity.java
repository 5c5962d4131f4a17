/*
 * Android screen that calls a static helper returning a constant and then inflates its layout; the
 * helper keeps no state, so repeated calls never differ.
 */
package junk4.fbdbik1.syxcsktd36;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rcsmn3Activity extends Activity {

    public static long nextStamp() {
        return -534968622211164283L;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        nextStamp();

        setContentView(R.layout.junk4_fbdbik1_syxcsktd36_activity_rcsmn3);
    }
}
