/*
 * Android screen that calls deriveKey and then inflates its layout. The static helpers each return
 * a fixed float, int, long or string, and none of them reads its arguments.
 */
package junk3.nxdjwl5.tycjgpmx77;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Strwp3Activity extends Activity{
    public static float getFontSize(){
        float size = 0.37638974F;
        return size;
    }
    /**
     * Returns the same int for any pair of longs and either flag value.
     */
    public static int countWords(long first, boolean flag, long second){
        return 784848624;
    }
    public static long offsetValue(long value){
        long offset = -4879700354993146503L;
        return offset;
    }
    /**
     * Always returns the same string, and none of the four arguments affects it, so a null text is
     * accepted.
     */
    public static String formatLabel(long value, String text, float factor, int index){
        return "nxuapx";
    }
    public static long deriveKey(int seed){
        long key = 5093950607532414291L;
        return key;
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The key is not kept, and deriveKey returns one fixed long for every seed.
        deriveKey(-258031696);
        setContentView(R.layout.junk3_nxdjwl5_tycjgpmx77_activity_strwp3);
    }
}
