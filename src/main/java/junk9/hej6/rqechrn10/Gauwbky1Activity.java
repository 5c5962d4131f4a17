/*
 * On creation it calls lookupCode with a weight, discards the code, and sets the layout.
 * lookupCode, codeIndex and isCodeReady return constants that do not depend on input, and
 * isCodeReady is always false. logCodeEvent has an empty body that records nothing.
 */
package junk9.hej6.rqechrn10;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gauwbky1Activity extends Activity {
    public static int codeIndex(int offset) {
        return -901859959;
    }

    public static boolean isCodeReady() {
        return false;
    }

    public static String lookupCode(float weight) {
        return "dkbi";
    }

    public static void logCodeEvent(String code, long stamp, double weight, double fallback) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lookupCode(0.7474692f);
        setContentView(R.layout.junk9_hej6_rqechrn10_activity_gauwbky1);
    }
}
