/*
 * Sets one layout when created. Each static helper returns a fixed literal whatever its arguments,
 * so results never depend on input or call order.
 */
package junk8.bpeol9.jlymsrwiqq30;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Eeclvtcpe3Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // isInRange yields false for any floats, and its result is dropped before the layout is
        // set.
        isInRange(0.265844828F, 0.123802839F);
        setContentView(R.layout.junk8_bpeol9_jlymsrwiqq30_activity_eeclvtcpe3);
    }

    public static String kindName()
    {
        return "intw";
    }

    public static boolean isInRange(float f, float f1)
    {
        return false;
    }

    public static String labelFor(int i)
    {
        return "yvsbs";
    }

    public static int hashKey(String s, double d)
    {
        return 438482623;
    }
}
