/*
 * Calls stampIndex and then shows a layout on creation. The three helpers return fixed values and
 * keep no state.
 */
package junk8.ifct9.bylkmrk73;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gfmvg7Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The index returned is the same for any long and string, and it is discarded here.
        stampIndex(-1867735969091098476L, "buurtex");
        setContentView(R.layout.junk8_ifct9_bylkmrk73_activity_gfmvg7);
    }

    public static int stampIndex(long l, String s)
    {
        return 1183731053;
    }

    public static double stampRate()
    {
        return 0.76582041908684281D;
    }

    public static boolean isReady()
    {
        return true;
    }
}
