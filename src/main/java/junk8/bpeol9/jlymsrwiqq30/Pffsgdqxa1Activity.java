/*
 * Shows one layout on creation. Its static helpers return constants and share no state.
 */
package junk8.bpeol9.jlymsrwiqq30;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pffsgdqxa1Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // blendWeight ignores both arguments and returns the same float every time, so this call
        // cannot change the screen.
        blendWeight(1423479506521780307L, 0.40095454F);
        setContentView(R.layout.junk8_bpeol9_jlymsrwiqq30_activity_pffsgdqxa1);
    }

    public static int toggleCount()
    {
        return 1290601949;
    }

    public static float blendWeight(long l, float f)
    {
        return 0.0734435916F;
    }
}
