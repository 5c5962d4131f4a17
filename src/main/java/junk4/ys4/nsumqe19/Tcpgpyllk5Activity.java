/*
 * Activity that sets its layout and then calls a getter returning a fixed title string.
 */
package junk4.ys4.nsumqe19;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tcpgpyllk5Activity extends Activity {

    /**
     * Same string on every call.
     */
    public static String getTitleText() {
        return "tmdwdkdlmi";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// 设置页面布局
        setContentView(R.layout.junk4_ys4_nsumqe19_activity_tcpgpyllk5);
        getTitleText();
    }


}
