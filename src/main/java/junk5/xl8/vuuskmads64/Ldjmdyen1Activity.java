/*
 * Calls a parameterless static method returning a fixed long, then sets the layout; the value is
 * the same on every call and depends on no clock.
 */
package junk5.xl8.vuuskmads64;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ldjmdyen1Activity extends Activity {
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		fetchDeadline();
        setContentView(R.layout.junk5_xl8_vuuskmads64_activity_ldjmdyen1);
    }

    public static long fetchDeadline() {
        return 4817980060809973122L;
    }

}
