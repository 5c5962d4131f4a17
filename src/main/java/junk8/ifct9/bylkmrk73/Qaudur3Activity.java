/*
 * Sets one layout on creation and then calls tokenFor. The three token helpers return constants,
 * so isTokenValid is true whatever tokenFor yields.
 */
package junk8.ifct9.bylkmrk73;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qaudur3Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_ifct9_bylkmrk73_activity_qaudur3);
        // The token string it returns is neither stored nor passed on.
        tokenFor("uvwufspb");
    }

    public static String tokenFor(String s)
    {
        return "acoqyvegsq";
    }

    public static boolean isTokenValid()
    {
        return true;
    }

    public static int tokenScore(String s, String s1, double d, double d1)
    {
        return -622728110;
    }
}
