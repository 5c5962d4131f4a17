/*
 * Only sets a layout on creation. weightFor is a static helper that onCreate does not call.
 */
package junk8.ifct9.bylkmrk73;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lwgyeku5Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_ifct9_bylkmrk73_activity_lwgyeku5);
    }

    /**
     * Returns the same small double for any index and string, including null.
     */
    public static double weightFor(int i, String s)
    {
        return 0.0017282035414240005D;
    }
}
