/*
 * Calls isOatsSorted before inflating its layout and keeps nothing it returns. Each of the static
 * helpers returns a fixed value and reads no parameters or fields.
 */
package junk1.eoep8.cropdquanogml61;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Objphgw3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOatsSorted(0.24255110731683727);
        setContentView(R.layout.junk1_eoep8_cropdquanogml61_activity_objphgw3);


    }

    /**
     * Returns a fixed negative long whatever the string or numbers.
     */
    public static long computeOatsStamp(String demoniality, float typophosphate, double rasterization) {
        return -6036985306142468583L;
    }

    public static boolean isOatsSorted(double waveliness) {
        return true;
    }

    /**
     * Returns a fixed negative int for any input.
     */
    public static int countOatsBags(boolean potted, int uneloping, double ulcus) {
        return -1584731880;
    }

    /**
     * Returns the same double on every call.
     */
    public static double getOatsPrice() {
        return 0.7720187639961467;
    }




}
