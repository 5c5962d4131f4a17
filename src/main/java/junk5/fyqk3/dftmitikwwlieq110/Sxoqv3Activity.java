/*
 * Activity that sets its layout and then reads a retry count; the caption helpers return fixed
 * strings.
 */
package junk5.fyqk3.dftmitikwwlieq110;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sxoqv3Activity extends Activity {

    /**
     * Same count on each call; nothing is retried here.
     */
    public static int getRetries() {
        return 748572581;
    }

    /**
     * None of the four arguments shapes the caption.
     */
    public static String buildCaption(long id, int index, double ratio, long stamp) {
        return "wwc";
    }

    public static String describeItem(long seed) {
        return "fcdxd";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// 设置页面布局
        setContentView(R.layout.junk5_fyqk3_dftmitikwwlieq110_activity_sxoqv3);
        getRetries();
    }


}
