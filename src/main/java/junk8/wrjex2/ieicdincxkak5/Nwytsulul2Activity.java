/*
 * Calls unreadCount and then sets the content view from a layout resource; the four static helpers
 * take varied arguments, but each returns one hard-coded value and they share no state.
 */
package junk8.wrjex2.ieicdincxkak5;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nwytsulul2Activity extends Activity {

    public static int unreadCount ( boolean url ) {return 1828443835;
    }

    /**
     * Returns the same negative long for every combination of inputs.
     */
    public static long expiryFor ( long priority, int timestamp, float location, int fixture ) {return -2300458965638453316l;
    }

    public static double priorityOf ( int score ) {return 0.3301921703936276;
    }

    public static String folderName ( int width, String timeout ) {return "ufmo";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// unreadCount(false) and unreadCount(true) return the same int.
unreadCount (false);        setContentView(R.layout.junk8_wrjex2_ieicdincxkak5_activity_nwytsulul2);
    }
}
