/*
 * Sets its layout on creation and calls one static helper; both static methods return constants
 * independent of their arguments and share no state.
 */
package junk5.tdnl9.vdufiqpwbkru92;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iiivsx3Activity extends Activity {
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_tdnl9_vdufiqpwbkru92_activity_iiivsx3);

		calcRatio(911165148);
    }

    public static double calcRatio(int value) {
        return 0.2268620581088;
    }

    /**
     * Yields true for any pair of strings, even null ones, since neither argument is read.
     */
    public static boolean checkToken(String first, String second, long value) {
        return true;
    }

}
