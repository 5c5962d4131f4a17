/*
 * Calls the empty applyLayoutHint before setting the layout. recordSample is also empty, and
 * generateId and getTopic return fixed values, so the class keeps no topic or samples.
 */
package junk8.second.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class TopicActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // applyLayoutHint is empty, so this call changes nothing about the layout set next.
        applyLayoutHint(472150545, false, true, 0.024553657F);

        setContentView(R.layout.junk8_kjqbb5_xfhib113_activity_gqcftp6);
    }

    public static void recordSample(double e, double val, double weight) {
    }

    public static void applyLayoutHint(int az, boolean index, boolean file, float n) {
    }

    public static long generateId(float alpha) {
        // Every alpha yields the same id, so calls cannot be told apart by their result.
        return 2564135120311327772L;
    }

    public static String getTopic() {
        return "kcx";
    }

}
