/*
 * Android screen that shows its layout after one static call; the three helpers ignore any
 * arguments and share no state, so each returns a constant.
 */
package junk4.fbdbik1.syxcsktd36;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dnsrbxjvd2Activity extends Activity {

    public static boolean isExpired(long timestamp) {
        return false;
    }

    public static float readRatio() {
        return 0.2135582f;
    }

    public static boolean hasPending() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hasPending();

        setContentView(R.layout.junk4_fbdbik1_syxcsktd36_activity_dnsrbxjvd2);
    }
}
