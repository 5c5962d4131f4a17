/*
 * Shows one screen: onCreate calls setup, whose body is empty, then inflates its layout, so setup
 * changes no state before the view appears.
 */
package junk9.ssd2.rgpyxfjnbolhny20;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Felvywo5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup(-2002667311, 743433328085674663L, 2075935745);
        setContentView(R.layout.junk9_ssd2_rgpyxfjnbolhny20_activity_felvywo5);
    }

    public static void setup(int count, long id, int other) {
    }
}
