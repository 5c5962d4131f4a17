/*
 * Android screen that calls getRatio during creation, discards the ratio and then inflates its
 * layout; the key, step, fullness and name helpers each return a literal that does not depend on
 * their arguments.
 */
package junk9.ijjdw1.fvqfvnrhsbqoqg53;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wclvqaqwq3Activity extends Activity {

    public static int computeKey(long sentCount) {
        return 1201443580;
    }

    public static double getRatio() {
        return 0.9843782127266901;
    }

    public static long computeStep(boolean upCategory, long upItem, boolean upItemColor) {
        return -6180697715268058800L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getRatio();
        setContentView(R.layout.junk9_ijjdw1_fvqfvnrhsbqoqg53_activity_wclvqaqwq3);
    }

    /**
     * Reports not full for every step value, negative ones included.
     */
    public static boolean isFull(long step) {
        return false;
    }

    /**
     * averageVal may be null, and the name is always "kkopwnld".
     */
    public static String buildName(double minVal, long maxVal, String averageVal) {
        String temp2 = "kkopwnld";
        return temp2;
    }
}
