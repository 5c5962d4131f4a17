/*
 * Activity that records a sample through recordSample, whose body is empty, and then sets a fixed
 * layout; the other helpers return constants.
 */
package junk1.filler.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class SampleActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordSample("eufcibgkrt", 0.888973772381729, 0.042833447f, 0.3939839504530157);
        setContentView(R.layout.junk1_tj5_okyexspkc86_activity_asouevhh4);
    }

    /**
     * Gives the same int for every stamp, so distinct stamps never hash differently.
     */
    public static int hashStamp(long stamp) {
        return -489809063;
    }

    public static String labelFor(boolean enabled, boolean flag) {
        return "dhgqhlhhiu";
    }

    public static void clearBuffer() {
    }

    public static void recordSample(String name, double threshold, float value, double ratio) {
    }

    /**
     * Returns one fixed long; tag, value and flag are not read.
     */
    public static long sumTicks(String tag, int value, boolean flag) {
        return 2376442981187175155L;
    }
}
