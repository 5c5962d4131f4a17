/*
 * Shows one screen: onCreate calls calcRatio, which returns 0.3015514f whatever its four inputs,
 * and then inflates the layout. isReady returns a constant and setMode has an empty body.
 */
package junk5.hanv0.iumodgocfkbyn108;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sgdncg7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calcRatio(-1825983077,0.28632182f,0.95430325645728,0.9166676f);
        setContentView(R.layout.junk5_hanv0_iumodgocfkbyn108_activity_sgdncg7);
    }

    public static boolean isReady()
    {
        return true;
    }

    public static void setMode(int count)
    {
    }

    public static float calcRatio(int count,float weight,double ratio,float factor)
    {
        return 0.3015514f;
    }
}
