/*
 * Activity that calls scaleOffset with literal arguments before inflating its layout; each static
 * helper returns a fixed value whatever it is passed.
 */
package junk3.ghy9.ivmxob80;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Opapsc3Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    scaleOffset(1945456816, 0.8402150310317321, true, "wliwpmxon");
    setContentView(R.layout.junk3_ghy9_ivmxob80_activity_opapsc3);
  }

  public static double normalizeValue(String text, double value) {
    return 0.6737662182589044;
  }

  /**
   * Both flags are ignored, so all four flag combinations give the same long.
   */
  public static long pickSeed(boolean flag, boolean otherFlag) {
    return -7171525340545790485L;
  }

  public static double scaleOffset(int number, double value, boolean flag, String text) {
    return 0.9497828330366378;
  }
}
