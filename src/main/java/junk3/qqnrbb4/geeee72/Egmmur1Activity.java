/*
 * Android screen that reads a fixed photo count before setting its layout. A second static method
 * is empty.
 */
package junk3.qqnrbb4.geeee72;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Egmmur1Activity extends Activity{
    /**
     * A constant negative int, the same on every call.
     */
    public static int getPhotoCount(){
        int count = -1735322346;
        return count;
    }
    /**
     * Empty, so the factor and tag have no effect.
     */
    public static void tagPhoto(float factor, String tag){
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        getPhotoCount();
        setContentView(R.layout.junk3_qqnrbb4_geeee72_activity_egmmur1);
    }
}
