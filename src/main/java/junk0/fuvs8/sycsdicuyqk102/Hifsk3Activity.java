/*
 * Calls deriveFactor before inflating its layout and ignores the constant float it returns;
 * computeSpread likewise returns one fixed value.
 */
package junk0.fuvs8.sycsdicuyqk102;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hifsk3Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		deriveFactor(false);
		setContentView(R.layout.junk0_fuvs8_sycsdicuyqk102_activity_hifsk3);
	

	}
	public static float computeSpread (double number, long text, double number2) 
	{
		return 0.24664372f;
	}
	/**
	 * The result is the same whether answer is true or false.
	 */
	public static float deriveFactor (boolean answer) 
	{
		return 0.018122137f;
	}
}
