/*
 * Inflates a fixed layout when created, first calling a messaging helper; four static methods have
 * empty bodies and one returns a constant count.
 */
package junk2.rfumo6.tsxoqdsmvgqxg84;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fcjvmnagk2Activity extends Activity {

    public static void resetState() {
    }

    public static void flushBuffer() {
    }

    public static void sendMessage(String prefix, int id) {
    }

    public static void notifyUpdate(String name, int level, double factor) {
    }

    /**
     * Always the same negative value; nothing updates it.
     */
    public static int readCount() {
        return -556087351;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendMessage("ttastwjs", -1561362020);
        setContentView(R.layout.junk2_rfumo6_tsxoqdsmvgqxg84_activity_fcjvmnagk2);
    }
}
