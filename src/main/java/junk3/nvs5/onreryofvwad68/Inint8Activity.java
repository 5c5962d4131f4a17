/*
 * Activity that calls buildKey with literal arguments, then inflates its layout; each helper
 * returns a fixed value, so calls with different inputs still return equal results.
 */
package junk3.nvs5.onreryofvwad68;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Inint8Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    buildKey(-2424908982408317192L, 0.1424597281540304, 0.3737462074946125, -725310789);
    setContentView(R.layout.junk3_nvs5_onreryofvwad68_activity_inint8);
  }

  public static long currentTicks() {
    return 7418683974542879303L;
  }

  /**
   * The returned key never reflects amount, value, otherValue or number.
   */
  public static String buildKey(long amount, double value, double otherValue, int number) {
    return "bmokgdwxd";
  }

  public static float scoreSample(double value, boolean flag, float ratio, String text) {
    return 0.09785175f;
  }

  public static String renderLabel(String text, boolean flag, boolean otherFlag) {
    return "nybvqdo";
  }

  public static double idleRate() {
    return 0.7604823215777703;
  }
}
