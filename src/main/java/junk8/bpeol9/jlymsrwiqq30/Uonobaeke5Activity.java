/*
 * Calls showNote and then sets a single layout on creation. The other helpers return fixed values
 * for any argument.
 */
package junk8.bpeol9.jlymsrwiqq30;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uonobaeke5Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        showNote(false, -1596769195, "useartykll", 0.955362201F);
        setContentView(R.layout.junk8_bpeol9_jlymsrwiqq30_activity_uonobaeke5);
    }

    public static float gainFor(boolean flag)
    {
        return 0.0770875216F;
    }

    /**
     * Has an empty body, so the arguments passed from onCreate produce no output or side effect.
     */
    public static void showNote(boolean flag, int i, String s, float f)
    {
    }

    public static String tagFor(float f)
    {
        return "qjmoatahe";
    }
}
