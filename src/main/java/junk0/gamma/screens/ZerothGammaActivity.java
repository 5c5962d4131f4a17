/*
 * Activity that shows one layout and then fetches a nonce; getHint and getNonce return constants.
 */
package junk0.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ZerothGammaActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_cnvgr6_phvjh62_activity_aguoieswx0);
        final long nonce = getNonce();
    }

    public static String getHint(int level, boolean enabled) {
        return "jfionlfb";
    }

    /**
     * Returns the same long on every call, so successive calls never differ.
     */
    public static long getNonce() {
        return 6167393701546401292L;
    }


}
