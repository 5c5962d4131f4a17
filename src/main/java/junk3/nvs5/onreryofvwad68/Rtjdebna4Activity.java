/*
 * Activity that calls defaultKey and then inflates its layout; each of the five static helpers
 * returns a fixed value and ignores its arguments.
 */
package junk3.nvs5.onreryofvwad68;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rtjdebna4Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    defaultKey();
    setContentView(R.layout.junk3_nvs5_onreryofvwad68_activity_rtjdebna4);
  }

  /**
   * Returns true for every input, so nothing is ever rejected, even null text.
   */
  public static boolean acceptInput(double value, long amount, String text) {
    return true;
  }

  public static String defaultKey() {
    return "hvbf";
  }

  public static float mixFactor(long amount, boolean flag) {
    return 0.31375873f;
  }

  public static boolean isStalled(int number, double value) {
    return false;
  }

  public static double tuneRate(double value, int number, float ratio) {
    return 0.4548316635360399;
  }
}
