/*
 * Displays one layout on creation. The static helpers return constants; isVisible is called first
 * and its answer is dropped.
 */
package junk8.bpeol9.jlymsrwiqq30;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vydbx6Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // isVisible always returns true, but nothing branches on it, so the layout is set
        // unconditionally.
        isVisible();
        setContentView(R.layout.junk8_bpeol9_jlymsrwiqq30_activity_vydbx6);
    }

    public static double aspectRatio()
    {
        return 0.11181905449952423D;
    }

    public static boolean isVisible()
    {
        return true;
    }
}
