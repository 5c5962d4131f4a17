/*
 * Shows one screen: after the base setup it inflates its layout, then calls checkLimit, whose true
 * result is not kept. The other helpers ignore their inputs: applyDelta does nothing and
 * measureWeight returns 0.037670016f on every call.
 */
package junk5.hanv0.iumodgocfkbyn108;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cfrxt4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_hanv0_iumodgocfkbyn108_activity_cfrxt4);
        checkLimit(-2458423779528508880l);
    }

    public static void applyDelta(long seed,long stamp)
    {
    }

    public static float measureWeight(double ratio,double scale,float weight)
    {
        return 0.037670016f;
    }

    public static boolean checkLimit(long seed)
    {
        return true;
    }
}
