/*
 * Calls a static lookup before setting its layout; the lookup returns one constant for any key,
 * long or double and reads no view, so running it before setContentView does not affect the
 * screen.
 */
package junk5.xky7.ayqap65;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Idlhhxux4Activity extends Activity {
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		lookupIndex("tpgu", 52042257360763946L, 0.22124509496340405);
        setContentView(R.layout.junk5_xky7_ayqap65_activity_idlhhxux4);
    }

    public static int lookupIndex(String key, long value, double amount) {
        return 287231471;
    }

}
