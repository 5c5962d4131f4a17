/*
 * Shows one screen whose onCreate calls buildKey before inflating the layout. The three static
 * helpers hold no state and ignore every argument, each returning its own literal.
 */
package junk5.hanv0.iumodgocfkbyn108;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ixxwgvf3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildKey(17759832,"mfsf","lmbls");
        setContentView(R.layout.junk5_hanv0_iumodgocfkbyn108_activity_ixxwgvf3);
    }

    public static double estimateValue(String text,double ratio)
    {
        return 0.6501638095878592;
    }

    /**
     * Returns -7557265347022163073 for any count, text or label, null strings included, since no
     * parameter is read.
     */
    public static long buildKey(int count,String text,String label)
    {
        return -7557265347022163073l;
    }

    public static int countItems(float weight,String text,boolean flag)
    {
        return -878209235;
    }
}
