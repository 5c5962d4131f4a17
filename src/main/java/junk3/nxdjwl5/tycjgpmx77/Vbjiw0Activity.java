/*
 * Android screen that calls getDuration before inflating its layout. Each static helper returns a
 * fixed boolean or long.
 */
package junk3.nxdjwl5.tycjgpmx77;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vbjiw0Activity extends Activity{
    public static boolean isPlaying(){
        return true;
    }
    /**
     * Gives false for any inputs, null strings included, because neither string is read.
     */
    public static boolean checkSource(float factor, String first, String second){
        return false;
    }
    public static long getDuration(boolean flag){
        long duration = -8340203318813185081L;
        return duration;
    }
    /**
     * False for every input and flag.
     */
    public static boolean validateInput(String input, boolean flag){
        return false;
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The returned duration is dropped, and getDuration yields the same long for true or
        // false.
        getDuration(true);
        setContentView(R.layout.junk3_nxdjwl5_tycjgpmx77_activity_vbjiw0);
    }
}
