/*
 * Calls the empty refreshGrid hook and then sets the activity's layout. formatTitle and
 * averageScore return fixed values whatever their input.
 */
package junk8.first.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class GridActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView; since refreshGrid is empty, swapping the two calls changes
        // nothing.
        refreshGrid(0.75561523F, 0.38453919256099356);

        setContentView(R.layout.junk8_jw1_mteklvfj103_activity_islind3);
    }

    public static String formatTitle(String value, double amount) {
        // Never reads value, so a null value still yields the same string.
        return "uctodgg";
    }

    public static double averageScore(double x, int id, int val, float g) {
        return 0.8366884626736423;
    }

    public static void refreshGrid(float k, double e) {
    }
}
