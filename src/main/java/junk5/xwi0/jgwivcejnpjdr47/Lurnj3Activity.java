/*
 * Android activity that inflates one layout; its helpers return fixed values, and the void one has
 * an empty body, so no call changes any state.
 */
package junk5.xwi0.jgwivcejnpjdr47;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lurnj3Activity extends Activity {

	public static long roundDelay(float value){
		return 5890568840527800345L;
	}

	public static void applyFlags(boolean flag, long value){
	}

	public static double baseRatio(){
		return 0.000803842646483699;
	}

	public static String formatStatus(long value, boolean flag, float ratio){
		return "lurjgwhlu";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The method body is empty, so both arguments are ignored and nothing happens before the
		// layout is set.
		applyFlags(false, -4199424307762046074L);
		setContentView(R.layout.junk5_xwi0_jgwivcejnpjdr47_activity_lurnj3);
	}

}
