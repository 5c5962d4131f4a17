package junk0.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/**
 * Android screen that calls ratingValue with fixed arguments, discards the result, then sets its
 * layout; the other helpers return constants or do nothing, so recordRating leaves averageScore
 * and countVotes unchanged.
 */
public class RatingActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ratingValue(0.67447275f, 2065463223, 0.12106571430011948, false);
        setContentView(R.layout.junk0_oer9_itkxosbkwb54_activity_iodyc3);
    }
    public static long ratingValue(float intensity, int numRatings, double threshold, boolean enabled) { return 5979530695455655723L; }
    public static double averageScore() { return 0.48153739012214347; }
    public static void recordRating(long ruleTime, int overlayFlag, float hash) { }
    public static int countVotes() { return -1119941250; }
}
