/*
 * Android screen that calls an empty static init method and then sets its layout. Its other
 * helpers return constants or do nothing.
 */
package junk3.nxdjwl5.tycjgpmx77;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Toodb1Activity extends Activity{
    /**
     * Reports true for every combination of flag, alpha, value and index.
     */
    public static boolean isVisible(boolean flag, float alpha, double value, int index){
        return true;
    }
    public static void initViews(){
    }
    public static void updateState(boolean first, boolean second){
    }
    /**
     * Returns one fixed negative int whatever the two strings are, null included, since neither is
     * read.
     */
    public static int compareNames(String first, String second){
        return -284221062;
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        initViews();
        setContentView(R.layout.junk3_nxdjwl5_tycjgpmx77_activity_toodb1);
    }
}
