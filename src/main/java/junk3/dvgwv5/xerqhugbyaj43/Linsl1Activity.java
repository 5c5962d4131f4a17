/*
 * Activity that calls defaultLabel, then inflates a fixed layout; each static helper either
 * returns a literal or does nothing, regardless of arguments.
 */
package junk3.dvgwv5.xerqhugbyaj43;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Linsl1Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    defaultLabel();
    setContentView(R.layout.junk3_dvgwv5_xerqhugbyaj43_activity_linsl1);
  }

  public static String labelForCode(int number) {
    return "jjhnnmrhht";
  }

  public static void applyOffsets(long amount, long otherAmount) {}

  /**
   * Returns false for every input, including NaN and infinities.
   */
  public static boolean isThresholdMet(double value) {
    return false;
  }

  public static void updateWindow(long amount, long otherAmount, boolean flag) {}

  public static String defaultLabel() {
    return "dueuvofv";
  }
}
