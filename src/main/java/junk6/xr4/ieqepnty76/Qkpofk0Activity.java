/*
 * Inflates one screen from a layout resource after onCreate calls getNameText and discards the
 * string it returns. The other helpers either return a fixed literal or, like storeEntry, do
 * nothing.
 */
package junk6.xr4.ieqepnty76;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qkpofk0Activity extends Activity {
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        getNameText("nqmru");
        setContentView(R.layout.junk6_xr4_ieqepnty76_activity_qkpofk0);
    }

    public static void storeEntry(String title, long start, long end, float threshold) {
    }

    /**
     * The prefix is not used, and the returned text is constant.
     */
    public static String getNameText(String prefix) {
        return "ixqbbktux";
    }

    public static double computeWeight(double interval, boolean flag, boolean flag1) {
        return 0.7515383584972499d;
    }

    public static int getPriorityLevel() {
        return 1005540506;
    }
}
