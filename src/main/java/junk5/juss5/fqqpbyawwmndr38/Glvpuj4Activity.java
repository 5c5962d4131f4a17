/*
 * Shows one screen: onCreate calls scaleWeight once, dropping its result, then inflates the
 * layout; the other helpers are not called.
 */
package junk5.juss5.fqqpbyawwmndr38;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Glvpuj4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scaleWeight(2010153688,1770055136,-1205268077287825838l,0.17153837829143492);
        setContentView(R.layout.junk5_juss5_fqqpbyawwmndr38_activity_glvpuj4);
    }

    public static int countRetries(float weight,String text,boolean flag)
    {
        return -1391715439;
    }

    public static long pickSeed(boolean flag)
    {
        return -180257668297685956l;
    }

    /**
     * Returns 0.061358345177476736 for any input; with count 2010153688 and index 1770055136
     * nothing is summed, so no int overflow can occur.
     */
    public static double scaleWeight(int count,int index,long seed,double ratio)
    {
        return 0.061358345177476736;
    }

    public static boolean isActive()
    {
        return true;
    }
}
