/*
 * Calls stepCount and then shows one layout on creation. All three helpers return constants and
 * touch no shared state.
 */
package junk8.bpeol9.jlymsrwiqq30;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wfplxnlmb4Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // stepCount returns the same negative long whatever it is given, and the value is dropped
        // before setContentView.
        stepCount(1285102797364367255L, "kafaq", 0.622498131557576D);
        setContentView(R.layout.junk8_bpeol9_jlymsrwiqq30_activity_wfplxnlmb4);
    }

    public static long stepCount(long l, String s, double d)
    {
        return -2765770304791975425L;
    }

    public static int countBits(boolean flag)
    {
        return -2046996639;
    }

    /**
     * Returns one fixed string, so null or empty inputs are accepted without error.
     */
    public static String buildKey(float f, String s, long l, long l1)
    {
        return "rcopmcc";
    }
}
