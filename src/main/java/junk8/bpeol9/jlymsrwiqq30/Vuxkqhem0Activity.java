/*
 * Shows one layout when created and offers a static check, isEnabled, that holds no state.
 */
package junk8.bpeol9.jlymsrwiqq30;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vuxkqhem0Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_bpeol9_jlymsrwiqq30_activity_vuxkqhem0);
    }

    /**
     * Returns false for every float, including NaN and infinities.
     */
    public static boolean isEnabled(float f)
    {
        return false;
    }
}
