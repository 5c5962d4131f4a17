/*
 * Sets its layout on creation and then calls scoreOf. Each static helper returns a fixed constant,
 * and logEvent does nothing, so none of them read their arguments.
 */
package junk8.bpeol9.jlymsrwiqq30;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jncstm8Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_bpeol9_jlymsrwiqq30_activity_jncstm8);
        // Runs after setContentView, so the screen is already laid out, and the constant score it
        // returns is not kept.
        scoreOf(0.951617241F, -4497965820278921688L);
    }

    public static int bucketOf(float f, boolean flag)
    {
        return -456137181;
    }

    public static int rangeScore(float f, double d, long l)
    {
        return 816688008;
    }

    public static float ratioOf(int i, double d)
    {
        return 0.789512693F;
    }

    public static int scoreOf(float f, long l)
    {
        return 1057178415;
    }

    public static void logEvent(long l, int i, float f, String s)
    {
    }
}
