/*
 * Calls levelWeight and then sets one layout on creation. The five level helpers each return a
 * constant, so their results never relate to each other or to their inputs.
 */
package junk8.ifct9.bylkmrk73;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lwavhbqyj1Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, and its float result is dropped.
        levelWeight();
        setContentView(R.layout.junk8_ifct9_bylkmrk73_activity_lwavhbqyj1);
    }

    /**
     * Ignores its three floats and its flag, returning one fixed negative long.
     */
    public static long levelSpan(float f, float f1, boolean flag, float f2)
    {
        return -6836918592790670775L;
    }

    public static float levelWeight()
    {
        return 0.366446912F;
    }

    public static int levelIndex(long l, float f, double d, String s)
    {
        return -1051872555;
    }

    public static int levelBucket(double d)
    {
        return 1805677125;
    }

    public static double levelRatio()
    {
        return 0.49723237336217838D;
    }
}
