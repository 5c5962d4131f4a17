/*
 * Sets one layout and then calls offsetFor. Its three offset helpers return fixed values
 * regardless of input.
 */
package junk8.ifct9.bylkmrk73;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mgxux0Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_ifct9_bylkmrk73_activity_mgxux0);
        // Runs after the layout is set; the double it returns is not kept.
        offsetFor("wlyayx", -57567417);
    }

    public static double offsetFor(String s, int i)
    {
        return 0.416513011820755064D;
    }

    /**
     * No scaling is applied: d and i are ignored, so zero and negative values give the same
     * result.
     */
    public static double offsetScale(double d, int i)
    {
        return 0.17267554483882422D;
    }

    public static long offsetStep(long l, boolean flag)
    {
        return 7863899891788222564L;
    }
}
