/*
 * Shows one screen: onCreate calls setEnabledFlag(true), which stores nothing because its body is
 * empty, then inflates the layout. The other helpers return constants or do nothing.
 */
package junk5.juss5.fqqpbyawwmndr38;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vlgvfqp7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEnabledFlag(true);
        setContentView(R.layout.junk5_juss5_fqqpbyawwmndr38_activity_vlgvfqp7);
    }

    public static double calcRate(int count,float weight)
    {
        return 0.36014095813879554;
    }

    public static void resetCounter()
    {
    }

    public static double getOffset()
    {
        return 0.014056850752868888;
    }

    public static void setEnabledFlag(boolean flag)
    {
    }
}
