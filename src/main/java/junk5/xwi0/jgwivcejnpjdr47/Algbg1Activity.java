/*
 * Android activity that inflates one layout on creation; its static helpers ignore their arguments
 * and either return fixed constants or do nothing.
 */
package junk5.xwi0.jgwivcejnpjdr47;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Algbg1Activity extends Activity {

	public static String describeLabel(long value){
		return "skk";
	}

	public static void resetCounters(int first, int second){
	}

	public static float computeScale(long value, double factor, String text){
		return 0.7481155F;
	}

	public static float readRatio(String text){
		return 0.52238554F;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The returned ratio is discarded, so this call has no effect on the layout set next.
		readRatio("ksn");
		setContentView(R.layout.junk5_xwi0_jgwivcejnpjdr47_activity_algbg1);
	}

}
