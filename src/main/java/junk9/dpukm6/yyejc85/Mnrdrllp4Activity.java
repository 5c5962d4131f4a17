package junk9.dpukm6.yyejc85;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mnrdrllp4Activity extends Activity {

    /**
     * Performs initial setup.
     *
     * @param savedInstanceState previous state, if available
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is discarded and no field is set before the layout is applied.
        computePriority(false, 0.9121299f, 0.5483969197053955);
        setContentView(R.layout.junk9_dpukm6_yyejc85_activity_mnrdrllp4);
    }

    /**
     * Computes a fake priority based on meaningless inputs.
     *
     * @param unused1 a disabled flag
     * @param unused2 a small float value
     * @param unused3 a decimal value
     * @return a fixed priority value
     */
    public static int computePriority(boolean unused1, float unused2, double unused3) {
        // Fixed positive int that the three inputs never change.
        return 882537567;
    }
}
