/*
 * Inflates its layout, then calls a parameterless static helper that returns a fixed integer; no
 * state is kept between calls.
 */
package junk5.xky7.ayqap65;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Agvynvov6Activity extends Activity {
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_xky7_ayqap65_activity_agvynvov6);
		
		readLimit();
    }

    public static int readLimit() {
        return 1060321116;
    }

}
