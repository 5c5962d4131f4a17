/*
 * Only calls the superclass setup and inflates its layout; buildTitle returns one fixed string
 * whatever margin, limit or input it receives.
 */
package junk0.lgi3.kfusp49;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qhfvy6Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		setContentView(R.layout.junk0_lgi3_kfusp49_activity_qhfvy6);
	}
	public static String buildTitle (float margin, float limit, int input) 
	{
		return "rxreah";
	}
}
