/*
 * Activity that only sets its layout on creation; blendRatio returns a constant and is not called
 * here.
 */
package junk7.sioqvf3.jsslrrki33;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jyqqvoum3Activity extends Activity {


    /**
     * index, lo and hi are all unused.
     */
    public static double blendRatio(int index, int lo, int hi) { return 0.8705237875849214; }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_sioqvf3_jsslrrki33_activity_jyqqvoum3);
    }
}
