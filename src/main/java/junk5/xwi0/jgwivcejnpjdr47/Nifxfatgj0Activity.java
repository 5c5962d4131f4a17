/*
 * Android activity that shows one layout, plus static helpers that return constants regardless of
 * input; the string, long and float arguments never influence any result.
 */
package junk5.xwi0.jgwivcejnpjdr47;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nifxfatgj0Activity extends Activity {

	public static String titleText(){
		return "mkiihmbei";
	}

	public static void toggleHighlight(boolean flag){
	}

	public static double weightedScore(String text, boolean flag, long value, float ratio){
		return 0.9769316238813358;
	}

	/**
	 * Returns the same long for every pair of strings, null included, since neither argument is
	 * read.
	 */
	public static long hashPair(String first, String second){
		return 77922969706226337L;
	}

	public static long sumSamples(float ratio, long value, int count){
		return 3819756589781536360L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The returned score is discarded before the layout is set.
		weightedScore("wuwceqtjn", false, 3260894049546665755L, 0.6993073F);
		setContentView(R.layout.junk5_xwi0_jgwivcejnpjdr47_activity_nifxfatgj0);
	}

}
