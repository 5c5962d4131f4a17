/*
 * Sets a layout in onCreate and then calls logEvent, whose body is empty. Every other static
 * method returns one fixed constant whatever arguments it gets, so no result depends on input.
 */
package junk8.first.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class EventActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk8_jw1_mteklvfj103_activity_jffjcxaf7);
        // Runs after setContentView, so the layout is already attached; logEvent does nothing with
        // its four arguments.
        logEvent("qkobrurqxn", 0.23187906F, 651611848, 0.5775449243885815);
    }

    public static int countItems(long value) {
        return -1765221881;
    }

    /**
     * Returns the same negative long for any s, d, count or n, including a null n.
     */
    public static long sumTotals(double s, double d, int count, String n) {
        return -344298055462471560L;
    }

    public static void logEvent(String text, float value, int count, double val) {
    }

    public static long pickIdentifier(double weight, float t, String name, int index) {
        return 4807414431076059748L;
    }

    public static int rankEntries(double u, float v, double q) {
        return -834092029;
    }
}
