/*
 * Shows one screen: onCreate inflates the layout and then calls logEvent, whose body is empty, so
 * the seed passed has no effect. readRatio returns a constant.
 */
package junk5.juss5.fqqpbyawwmndr38;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Crdnanbf8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_juss5_fqqpbyawwmndr38_activity_crdnanbf8);
        logEvent(-3691323723897117905l);
    }

    public static float readRatio(double ratio)
    {
        return 0.4615929f;
    }

    public static void logEvent(long seed)
    {
    }
}
