/*
 * Shows a fixed layout as an Android screen after calling getDuration, a constant that onCreate
 * drops.
 */
package junk9.jh3.kkukenrmsspf82;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uhtxpolp3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDuration();

        setContentView(R.layout.junk9_jh3_kkukenrmsspf82_activity_uhtxpolp3);
    }
    public static int getPriority(float edittextBorder, double edittextBreadcrumbs, String trackerFactoryHelpers) {        return -1157181184;
    }

    public static long getDuration() {        return 9171814020682403044L;
    }

    /**
     * Gives the same long for any string, null included, and either flag value, because neither
     * argument is read.
     */
    public static long getOffsetValue(String steveInReachability, boolean serialMemory) {        return -891066375165490889L;
    }

}
