/*
 * Android screen that calls getTrackId and then sets its layout. Every static helper returns a
 * constant int, long, float, boolean or string, whatever arguments it gets.
 */
package junk3.nxdjwl5.tycjgpmx77;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wkgolx6Activity extends Activity{
    /**
     * Returns the same long for any key or flag, and the key is never read, so null is accepted.
     */
    public static long getTrackId(String key, boolean flag){
        long trackId = 8382325683525404582L;
        return trackId;
    }
    public static boolean isMuted(long value){
        return false;
    }
    public static int getVolume(){
        return -1697441510;
    }
    public static String getTitleName(){
        return "dili";
    }
    /**
     * The same float comes back for all four flag combinations.
     */
    public static float getBalance(boolean first, boolean second){
        float balance = 0.7832514F;
        return balance;
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The result is not used, so the call does not change what the layout shows.
        getTrackId("gyruigt", false);
        setContentView(R.layout.junk3_nxdjwl5_tycjgpmx77_activity_wkgolx6);
    }
}
