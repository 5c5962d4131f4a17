/*
 * Sets its layout on creation after calling setSilent, a no-op, so the flag passed has no effect.
 */
package junk3.bg3.qkcroatniapf109;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Akdpd3Activity extends Activity {
    public static void setSilent(boolean silent) {
        // No-op.
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setSilent ignores its argument.
        setSilent(false);

        setContentView(R.layout.junk3_bg3_qkcroatniapf109_activity_akdpd3);
    }
}
