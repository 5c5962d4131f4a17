/*
 * Android screen that inflates its layout and then calls getPriority, discarding the fixed
 * negative int it returns, so the call has no visible effect.
 */
package junk9.ijjdw1.fvqfvnrhsbqoqg53;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jgebkwe6Activity extends Activity {

    public static int getPriority() {
        int inLine = -2067846565;
        return inLine;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_ijjdw1_fvqfvnrhsbqoqg53_activity_jgebkwe6);
        getPriority();
    }
}
