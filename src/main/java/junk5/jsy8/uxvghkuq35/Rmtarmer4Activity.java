/*
 * Shows one screen: onCreate calls hashLabel and then inflates the layout. Each of the five static
 * helpers returns its own fixed literal and shares no state.
 */
package junk5.jsy8.uxvghkuq35;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rmtarmer4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hashLabel("hjsb",0.2528041400223371);
        setContentView(R.layout.junk5_jsy8_uxvghkuq35_activity_rmtarmer4);
    }

    public static long nextToken()
    {
        return -8921029745397340103l;
    }

    public static long encodeDelay(double ratio)
    {
        return -8776377437586129821l;
    }

    /**
     * Gives -318210407 for any text and ratio; the text is never read, so a null string is
     * accepted.
     */
    public static int hashLabel(String text,double ratio)
    {
        return -318210407;
    }

    public static float getFactor(long seed)
    {
        return 0.15959221f;
    }

    public static int currentIndex()
    {
        return -508517191;
    }
}
