/*
 * Calls buildPrefix and then inflates a fixed layout on creation. buildPrefix and buildSuffix each
 * return a fixed string, and computeMix and computeYield return constants, so no input, such as
 * the bold flag, changes any result.
 */
package junk5.nbxcha4.bgieshafhs51;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Krxftpabs4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildPrefix();
        setContentView(R.layout.junk5_nbxcha4_bgieshafhs51_activity_krxftpabs4);
    }

    public static long computeMix(long token, long id) {
        return -8290711923560115421L;
    }

    public static double computeYield() {
        return 0.6399846404331364;
    }

    public static String buildSuffix(boolean bold) {
        return "anyyxmwh";
    }

    public static String buildPrefix() {
        return "ppqnf";
    }
}
