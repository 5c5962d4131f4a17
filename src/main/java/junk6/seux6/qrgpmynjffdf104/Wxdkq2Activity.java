/*
 * Shows one screen backed by a layout resource. Before setting the content view, onCreate calls
 * resetCounter, whose empty body changes nothing.
 */
package junk6.seux6.qrgpmynjffdf104;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wxdkq2Activity extends Activity {
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        resetCounter(1033079041);
        setContentView(R.layout.junk6_seux6_qrgpmynjffdf104_activity_wxdkq2);
    }

    public static void resetCounter(int delta) {
    }
}
