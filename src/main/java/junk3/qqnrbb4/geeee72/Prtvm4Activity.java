/*
 * Android screen that calls refreshFeed before inflating its layout. Two static helpers are empty
 * and one returns a constant.
 */
package junk3.qqnrbb4.geeee72;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Prtvm4Activity extends Activity{
    /**
     * Empty body, so the call in onCreate changes nothing.
     */
    public static void refreshFeed(boolean flag, long value){
    }
    /**
     * True for all sixteen combinations of the four flags.
     */
    public static boolean canOpen(boolean first, boolean second, boolean third,
                                  boolean fourth){
        return true;
    }
    /**
     * Empty, and any value is accepted.
     */
    public static void scrollToTop(double value){
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        refreshFeed(true, -6575628391620194999L);
        setContentView(R.layout.junk3_qqnrbb4_geeee72_activity_prtvm4);
    }
}
