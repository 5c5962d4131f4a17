/*
 * onCreate calls computeWeight and discards its result before inflating the layout; the remaining
 * helpers return constants or, for recordSample, have an empty body.
 */
package junk0.lgi3.kfusp49;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lhvohib4Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		computeWeight(false, 8973289154523798295l);
		setContentView(R.layout.junk0_lgi3_kfusp49_activity_lhvohib4);
	

	}
	public static float getBaseline () 
	{
		return 0.49817073f;
	}
	public static float calcRate (boolean baseline, double limit, double percent) 
	{
		return 0.7622441f;
	}
	/**
	 * No expiry check is made: offset, token and data are ignored, and false is returned every
	 * time.
	 */
	public static boolean isExpired (long offset, double token, float data) 
	{
		return false;
	}
	public static double computeWeight (boolean query, long pos) 
	{
		return 0.3520863412623845;
	}
	public static void recordSample (long duration, long min, double context, String message) 
	{
	}
}
