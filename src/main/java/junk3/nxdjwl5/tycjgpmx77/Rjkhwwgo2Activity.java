/*
 * Android screen that inflates its own layout when created, and offers a static getter that
 * returns one fixed long value.
 */
package junk3.nxdjwl5.tycjgpmx77;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rjkhwwgo2Activity extends Activity{
    public static long getTimestamp(){
        long timestamp = 1036349065676972999L;
        return timestamp;
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        // The superclass runs its own setup before the layout is attached.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_nxdjwl5_tycjgpmx77_activity_rjkhwwgo2);
    }
}
