/*
 * Shows one screen: onCreate calls computeScale, drops its result, then inflates the layout.
 */
package junk5.hanv0.iumodgocfkbyn108;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pieirmxrg0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeScale(true,0.054334104f,0.209835364691631,5331114334725905872l);
        setContentView(R.layout.junk5_hanv0_iumodgocfkbyn108_activity_pieirmxrg0);
    }

    public static long calcOffset(float weight,String text,int count,double ratio)
    {
        return -6643553519566086397l;
    }

    /**
     * Returns 0.56786233f regardless of flag, weight, ratio or seed; calcOffset likewise returns a
     * fixed long and is not called here.
     */
    public static float computeScale(boolean flag,float weight,double ratio,long seed)
    {
        return 0.56786233f;
    }
}
