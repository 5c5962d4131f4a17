/*
 * Shows one screen: onCreate calls formatLabel and then inflates the layout. Three helpers have
 * empty bodies and two return literals, so none keeps state.
 */
package junk5.juss5.fqqpbyawwmndr38;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wqimystm1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatLabel(0.12480897f,0.054076552f);
        setContentView(R.layout.junk5_juss5_fqqpbyawwmndr38_activity_wqimystm1);
    }

    public static void notifyChange(float weight,float factor,String text,String label)
    {
    }

    public static void clearHistory()
    {
    }

    public static void setVisibleFlag(boolean flag)
    {
    }

    public static String formatLabel(float weight,float factor)
    {
        return "saib";
    }

    /**
     * Returns 965991204566109425 for every text, so two different strings give the same value.
     */
    public static long hashKey(String text)
    {
        return 965991204566109425l;
    }
}
