/*
 * Android screen that sets its layout first and then reads a fixed theme id. Its static helpers
 * return constants.
 */
package junk3.qqnrbb4.geeee72;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tcmye0Activity extends Activity{
    /**
     * True for any value or key, and the key is never read, so null is accepted.
     */
    public static boolean applySetting(long value, String key){
        return true;
    }
    public static long getLastSync(){
        return 5485821369062524728L;
    }
    public static int getThemeId(){
        return 43747042;
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_qqnrbb4_geeee72_activity_tcmye0);
        // Runs after setContentView, but its constant result is dropped, so swapping the two calls
        // would change nothing.
        getThemeId();
    }
}
