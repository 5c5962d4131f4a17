/*
 * Shows one screen: onCreate calls scoreInput, which returns 0.2960407616768237 whatever the flag,
 * weight or text, then inflates the layout.
 */
package junk5.juss5.fqqpbyawwmndr38;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sdaucxqfl0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scoreInput(true,0.18931115f,"yufv");
        setContentView(R.layout.junk5_juss5_fqqpbyawwmndr38_activity_sdaucxqfl0);
    }

    public static double scoreInput(boolean flag,float weight,String text)
    {
        return 0.2960407616768237;
    }
}
