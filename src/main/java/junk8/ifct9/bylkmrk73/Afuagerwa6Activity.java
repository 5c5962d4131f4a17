/*
 * Sets one layout on creation and then calls indexScore, which returns a fixed negative int.
 */
package junk8.ifct9.bylkmrk73;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Afuagerwa6Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_ifct9_bylkmrk73_activity_afuagerwa6);
        // The arguments do not affect the result, and the result is not stored.
        indexScore(1503601348, 0.11659499987693234D, 0.332827789F);
    }

    public static int indexScore(int i, double d, float f)
    {
        return -1017439865;
    }
}
