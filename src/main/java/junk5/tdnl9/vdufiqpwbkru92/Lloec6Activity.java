/*
 * Inflates its layout, then calls one of several static helpers; the void ones have empty bodies
 * and the others return fixed constants, so no shared state links them and they may be called in
 * any order.
 */
package junk5.tdnl9.vdufiqpwbkru92;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lloec6Activity extends Activity {
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_tdnl9_vdufiqpwbkru92_activity_lloec6);
		
		applyMode(false);
    }

    public static void applyMode(boolean enabled) {

    }

    public static float blendValues(double first, double second) {
        return 0.063379824f;
    }

    /**
     * Does nothing for any arguments, so callers need not check them first.
     */
    public static void updateBounds(float first, float second, boolean flag, int count) {

    }

    public static void resetTimer(long value) {

    }

    public static long currentStamp() {
        return 256614953217367064L;
    }

}
