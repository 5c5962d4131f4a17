/*
 * Calls openCoopDoor, whose body is empty, with literal arguments, then sets the content view, so
 * the call changes nothing before the layout is shown.
 */
package junk1.lf6.pwadtxdve40;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Svxjgak3Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		openCoopDoor(true, "onnkrp", 0.8937964885328219, "enacnhlcf");
		setContentView(R.layout.junk1_lf6_pwadtxdve40_activity_svxjgak3);
	}

	public static void openCoopDoor(boolean flag, String str, double d, String str2) {
	}
}
