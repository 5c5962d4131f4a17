/*
 * Activity that calls defaultTitle and then inflates its layout; each of its five static helpers
 * returns a constant regardless of what it is passed.
 */
package junk3.nvs5.onreryofvwad68;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hfsrq1Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    defaultTitle();
    setContentView(R.layout.junk3_nvs5_onreryofvwad68_activity_hfsrq1);
  }

  public static boolean isRouted(boolean flag, int number, String text, boolean otherFlag) {
    return false;
  }

  /**
   * Same bucket for any ratio or value, including NaN.
   */
  public static int pickBucket(float ratio, double value) {
    return 1844261475;
  }

  public static String makeTitle(String text, double value, double otherValue, boolean flag) {
    return "qsbegp";
  }

  public static double sampleRatio(boolean flag) {
    return 0.04349113653295067;
  }

  public static String defaultTitle() {
    return "knkfn";
  }
}
