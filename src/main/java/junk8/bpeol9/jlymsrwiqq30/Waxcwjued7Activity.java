/*
 * Sets its layout on creation and then calls formatText. Each of the five static helpers returns
 * one fixed literal, so no argument, including a null string, changes any result.
 */
package junk8.bpeol9.jlymsrwiqq30;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Waxcwjued7Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_bpeol9_jlymsrwiqq30_activity_waxcwjued7);
        // Called after the layout is in place; the fixed string it returns is neither shown nor
        // stored.
        formatText(0.4066084F, false, "ftkhl", 0.44471415088769371D);
    }

    public static String formatText(float f, boolean flag, String s, double d)
    {
        return "jsnoyq";
    }

    /**
     * Both flags and both numbers are ignored, so every call gets the same negative value.
     */
    public static int pickIndex(int i, boolean flag, float f, boolean flag1)
    {
        return -1517878979;
    }

    public static int tallyScore(String s, long l, String s1, double d)
    {
        return -1585649653;
    }

    public static float alphaFor(boolean flag)
    {
        return 0.897821009F;
    }

    public static String joinLabel(long l, long l1)
    {
        return "cpqnr";
    }
}
