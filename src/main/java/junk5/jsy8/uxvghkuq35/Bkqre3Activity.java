/*
 * Shows one screen: onCreate calls updateRange, whose body is empty, before inflating the layout.
 * formatTitle returns the same fixed string for any seed and is not called here.
 */
package junk5.jsy8.uxvghkuq35;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bkqre3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateRange(0.2762565789868139,0.8389904178180119);
        setContentView(R.layout.junk5_jsy8_uxvghkuq35_activity_bkqre3);
    }

    public static void updateRange(double ratio,double scale)
    {
    }

    public static String formatTitle(long seed)
    {
        return "fkcemqvkl";
    }
}
