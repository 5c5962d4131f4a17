/*
 * Shows one screen: onCreate calls readLevel, which returns 0.38279927f and reads no state, then
 * inflates its layout.
 */
package junk5.juss5.fqqpbyawwmndr38;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wmqlwd2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readLevel();
        setContentView(R.layout.junk5_juss5_fqqpbyawwmndr38_activity_wmqlwd2);
    }

    public static float readLevel()
    {
        return 0.38279927f;
    }
}
