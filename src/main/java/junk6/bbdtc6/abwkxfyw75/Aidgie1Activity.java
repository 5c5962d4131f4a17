/*
 * Android activity that shows one layout; its text helpers each return a fixed string, and its
 * no-argument void helper does nothing.
 */
package junk6.bbdtc6.abwkxfyw75;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aidgie1Activity extends Activity {

	public static String colorName(float ratio){
		return "kmjgn";
	}

	public static String footerText(){
		return "pfwdxw";
	}

	public static String greetingText(){
		return "faijt";
	}

	public static void noopTick(){
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The returned string is not used.
		greetingText();
		setContentView(R.layout.junk6_bbdtc6_abwkxfyw75_activity_aidgie1);
	}

}
