/*
 * Calls a static packet check before inflating its layout; the four static methods return
 * constants unaffected by their arguments and keep no state, so repeated calls give identical
 * results.
 */
package junk5.xky7.ayqap65;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ujgfpkm3Activity extends Activity {
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		acceptPacket(-1864115269, -7270502104544840403L, "ticxaasev", 0.8225414f);
        setContentView(R.layout.junk5_xky7_ayqap65_activity_ujgfpkm3);
    }

    /**
     * Each call returns the same long, so successive calls do not yield distinct values.
     */
    public static long nextTicket() {
        return 4949929244574226103L;
    }

    public static int mapRegion(float factor, boolean flag) {
        return 990656978;
    }

    public static boolean acceptPacket(int count, long value, String text, float factor) {
        return true;
    }

    public static boolean matchPrefix(String text, int count) {
        return false;
    }

}
