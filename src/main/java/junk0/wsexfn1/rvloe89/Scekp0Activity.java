/*
 * Inflates its layout and then calls isFlockFull without keeping the answer. The other static
 * helpers are not called here. Each of them returns a fixed value regardless of its arguments and
 * shares no state.
 */
package junk0.wsexfn1.rvloe89;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Scekp0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_wsexfn1_rvloe89_activity_scekp0);
        isFlockFull();


    }

    public static String getFlockName() {
        return "nujxuelnt";
    }

    public static double getFlockWeight() {
        return 0.05728470480365844;
    }

    /**
     * Always false, so any caller branching on it takes the not-full path.
     */
    public static boolean isFlockFull() {
        return false;
    }

    public static int countFlockBirds(int unprobed) {
        return -1189646627;
    }

    public static int sumFlockFeed(long quiver, int monomorphism, long sorbent, long contritely) {
        return 2114370150;
    }




}
