/*
 * Only sets a layout when created. Its five static helpers are not called from onCreate, and each
 * returns one fixed literal, so null or out-of-range arguments cannot make them fail.
 */
package junk8.ifct9.bylkmrk73;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cyadrjsc8Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_ifct9_bylkmrk73_activity_cyadrjsc8);
    }

    public static long spanLength(float f, long l, boolean flag, boolean flag1)
    {
        return 3512765145616043309L;
    }

    public static long flagsMask(boolean flag, boolean flag1, int i)
    {
        return 2603575015709440891L;
    }

    public static String joinNames(String s, String s1)
    {
        return "yntdvuwfc";
    }

    public static String titleText()
    {
        return "pgvxl";
    }

    /**
     * The width i is ignored, so even a negative width returns the same string.
     */
    public static String padName(String s, int i)
    {
        return "swvxalja";
    }
}
