/*
 * Shows one screen: onCreate calls getBatchSize, which returns 119716412, and then inflates the
 * layout. The helpers keep no fields and ignore all arguments.
 */
package junk5.juss5.fqqpbyawwmndr38;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hgrsmgboa6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBatchSize();
        setContentView(R.layout.junk5_juss5_fqqpbyawwmndr38_activity_hgrsmgboa6);
    }

    public static boolean matchesPattern(String text,double ratio,double scale,int count)
    {
        return false;
    }

    public static int getBatchSize()
    {
        return 119716412;
    }

    /**
     * Empty body: every combination of flag, weight, count and enabled has the same outcome.
     */
    public static void applyFlags(boolean flag,float weight,int count,boolean enabled)
    {
    }

    public static int getMaxLength()
    {
        return -1798395830;
    }

    public static long nextSequence()
    {
        return -2365913461383384278l;
    }
}
