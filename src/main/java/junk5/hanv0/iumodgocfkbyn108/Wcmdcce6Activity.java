/*
 * Shows one screen: onCreate calls the empty refreshView, which has no effect, then inflates the
 * layout.
 */
package junk5.hanv0.iumodgocfkbyn108;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wcmdcce6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshView();
        setContentView(R.layout.junk5_hanv0_iumodgocfkbyn108_activity_wcmdcce6);
    }

    public static void refreshView()
    {
    }
}
