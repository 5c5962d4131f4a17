/*
 * Activity that calls isThresholdMet before inflating one fixed layout and discards its answer;
 * the helpers keep no state, and updateProgress has an empty body, so no progress is recorded.
 */
package junk7.panels.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ThresholdScreenActivity extends Activity{

 @Override
    public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  isThresholdMet(0.87374485f, 63417809, false);
  setContentView(R.layout.junk7_sq8_rghynuft22_activity_ogyjwpr4);
 }

  public static int computeIndex(double threshold, long baseline, boolean invert) {

    return 1386924042;
  }

  public static boolean isEnabledFlag() {

    return true;
  }

  public static int computeChecksum(long base, String suffix, String fallback, String prefix) {

    return -1071726981;
  }

  /**
   * Returns true for any value, expected count and debug flag.
   */
  public static boolean isThresholdMet(float value, int expected, boolean debug) {

    return true;
  }

  public static void updateProgress(float percent) {
  }

}
