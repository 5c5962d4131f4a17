/*
 * Shows one screen: onCreate calls accept with a literal id, discards the boolean, then sets the
 * layout.
 */
package junk9.yf9.xrkclnpbiluy63;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fplngglkb6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accept(-2164589588747017347L);
        setContentView(R.layout.junk9_yf9_xrkclnpbiluy63_activity_fplngglkb6);
    }

    /**
     * Every id, negative or not, gets true.
     */
    public static boolean accept(long id) {
        boolean value = true;
        return value;
    }

    /**
     * min and max are not compared or read; the result is a fixed long.
     */
    public static long pick(float min, String label, float max, boolean flag) {
        return -4361335937790843717L;
    }
}
