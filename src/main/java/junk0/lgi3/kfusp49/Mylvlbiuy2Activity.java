/*
 * Sets its layout first and only then calls lookupCode, whose constant int result is ignored, so
 * the call cannot affect the inflated view.
 */
package junk0.lgi3.kfusp49;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mylvlbiuy2Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		setContentView(R.layout.junk0_lgi3_kfusp49_activity_mylvlbiuy2);
	

	
		lookupCode(-1273651448, "jekrnrrvk");
	}
	public static int lookupCode (int request, String input) 
	{
		return -419000955;
	}
}
