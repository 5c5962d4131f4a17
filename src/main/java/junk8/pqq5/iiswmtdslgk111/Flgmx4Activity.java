/*
 * Inflates a layout for this Activity after calling isTriggered, whose single result, true,
 * depends on none of its four arguments.
 */
package junk8.pqq5.iiswmtdslgk111;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Flgmx4Activity extends Activity {

    public static boolean isTriggered ( double seconds, int capacity, float angle, int volume ) {return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// Runs between the superclass setup and setContentView.
isTriggered (0.6117090266370242, -691025029, 0.16423452f, -335964287);        setContentView(R.layout.junk8_pqq5_iiswmtdslgk111_activity_flgmx4);
    }
}
