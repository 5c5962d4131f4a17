/*
 * Before setting its content view, onCreate calls scoreSample and ignores its constant double; the
 * other four helpers each return a fixed long or string without using their parameters.
 */
package junk0.lgi3.kfusp49;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hrirboqx0Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		scoreSample(0.3079671362149946d, 0.38029979163828254d, 0.6887279f, true);
		setContentView(R.layout.junk0_lgi3_kfusp49_activity_hrirboqx0);
	

	}
	public static double scoreSample (double element, double vector, float event, boolean id) 
	{
		return 0.6269024872656725;
	}
	public static long getStartTick (long machine) 
	{
		return -1933190278646927467l;
	}
	public static long mergeRecords (String amount, long event, String type, float min) 
	{
		return -1515185211348474304l;
	}
	/**
	 * The same bucket value comes back for every combination of event, half, number and key.
	 */
	public static long selectBucket (boolean event, int half, float number, int key) 
	{
		return 8065815102238523794l;
	}
	public static String makeSummary (double size, int length, boolean limit, double scale) 
	{
		return "oojmdmaksm";
	}
}
