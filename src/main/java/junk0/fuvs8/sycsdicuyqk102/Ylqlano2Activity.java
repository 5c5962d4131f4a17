/*
 * Inflates one layout after calling findIndex, whose constant int result is discarded; findIndex
 * reads neither its string nor its long argument.
 */
package junk0.fuvs8.sycsdicuyqk102;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ylqlano2Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		findIndex("csugaqpmru", -9187270625631512073l);
		setContentView(R.layout.junk0_fuvs8_sycsdicuyqk102_activity_ylqlano2);
	

	}
	public static int findIndex (String amount, long url) 
	{
		return 1239193619;
	}
}
