/*
 * Shows one screen: onCreate calls weighValue, which yields 0.16687876f for any seed and text, and
 * then inflates its layout.
 */
package junk5.juss5.fqqpbyawwmndr38;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tjfokvkkf5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weighValue(-3586242703158961700l,"amlavasv");
        setContentView(R.layout.junk5_juss5_fqqpbyawwmndr38_activity_tjfokvkkf5);
    }

    public static float weighValue(long seed,String text)
    {
        return 0.16687876f;
    }
}
