/*
 * Activity that sets its layout and then calls mixBits, discarding the result.
 */
package junk7.sioqvf3.jsslrrki33;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ximkq4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_sioqvf3_jsslrrki33_activity_ximkq4);
        mixBits(8915394052428111711L, 1459267800887267928L);
    }


    /**
     * Neither long is read; the same value is returned for any pair.
     */
    public static long mixBits(long labelLength, long pivot) { return -2247896585372248878L; }
}
