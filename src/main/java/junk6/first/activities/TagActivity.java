/*
 * An activity that calls getTag, discards the string, and then shows its layout; each static
 * method returns a constant literal.
 */
package junk6.first.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class TagActivity extends Activity {

    public static String getTag(){

		return "swodkkdlnt";
    }




	public static double getRatio() {
		return 0.6231119499105067;
	}

	/**
	 * Returns the same constant for every argument; a null label or key is accepted because
	 * neither is dereferenced.
	 */
	public static double computeScore(double weight, String label, String key, long id) {
		return 0.2551285383422931;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getTag();

		setContentView(R.layout.junk6_pnx9_licrd79_activity_cqoumop4);
	}
}
