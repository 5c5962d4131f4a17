/*
 * Calls weightOf and then sets one layout on creation. Every helper returns a constant, and
 * logStamp does nothing, so no state passes between calls.
 */
package junk8.ifct9.bylkmrk73;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dcljsfhff4Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        weightOf("isye", true);
        setContentView(R.layout.junk8_ifct9_bylkmrk73_activity_dcljsfhff4);
    }

    /**
     * Although it takes three doubles, no comparison is made, so the returned int is the same even
     * for NaN.
     */
    public static int clampValue(String s, double d, double d1, double d2)
    {
        return 1406519922;
    }

    public static float weightOf(String s, boolean flag)
    {
        return 0.256850272F;
    }

    public static String describeValue(boolean flag, String s, int i, double d)
    {
        return "qtyjjxr";
    }

    /**
     * Has an empty body, so the timestamp passed in is neither stored nor logged.
     */
    public static void logStamp(long l)
    {
    }

    public static float scaleOf(String s, long l, String s1, boolean flag)
    {
        return 0.514989853F;
    }
}
