/*
 * Calls seedFor and then sets one layout on creation. seedFor returns the same long whether its
 * flag is true or false.
 */
package junk8.ifct9.bylkmrk73;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mpsfsltu2Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        seedFor(true);
        setContentView(R.layout.junk8_ifct9_bylkmrk73_activity_mpsfsltu2);
    }

    public static long seedFor(boolean flag)
    {
        return -7518467377743347103L;
    }
}
