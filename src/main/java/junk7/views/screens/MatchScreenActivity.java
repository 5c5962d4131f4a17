/*
 * Activity that inflates one fixed layout and then calls countMatches, discarding the count; the
 * helpers share no fields, recordSample keeps nothing, and the rest return constants.
 */
package junk7.views.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class MatchScreenActivity extends Activity{

 @Override
    public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.junk7_tkmn7_gwerwot95_activity_cwjesdv6);
  countMatches("hjuhlygj", 5697597016386205401L, "kiwava");
 }

  public static int computeStep(int total) {

    return -1854747092;
  }

  public static float computeMatch(String label, String seed) {

    return 0.34543884f;
  }

  public static void recordSample(double value) {
  }

  public static double parseRate(String raw) {

    return 0.5169688107893996;
  }

  /**
   * Gives the same count for any input, seed or suffix, null or empty strings included.
   */
  public static int countMatches(String input, long seed, String suffix) {

    return 1588493403;
  }

}
