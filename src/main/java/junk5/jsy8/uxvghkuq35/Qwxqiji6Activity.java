/*
 * Shows one screen: onCreate inflates its layout first and then calls readTimeout, keeping none of
 * its result.
 */
package junk5.jsy8.uxvghkuq35;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qwxqiji6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_jsy8_uxvghkuq35_activity_qwxqiji6);
        // Returns the literal 1544826046458582666 without touching the view, so moving this call
        // before setContentView would change nothing.
        readTimeout();
    }

    public static long readTimeout()
    {
        return 1544826046458582666l;
    }

    public static String buildTag(float weight)
    {
        return "rwy";
    }

    public static double averageRate(float weight,float factor)
    {
        return 0.3241041504495882;
    }

    public static String chooseName(boolean flag,String text,boolean enabled)
    {
        return "yfeljbsgt";
    }
}
