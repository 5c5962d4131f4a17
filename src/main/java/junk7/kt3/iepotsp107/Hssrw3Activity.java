/*
 * Activity that calls biasFor, drops the double, then inflates a fixed layout; blendFactor is not
 * called here.
 */
package junk7.kt3.iepotsp107;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hssrw3Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    biasFor(0.96012133F);
    setContentView(R.layout.junk7_kt3_iepotsp107_activity_hssrw3);
  }
  /**
   * The limit is not used.
   */
  public static double biasFor(float limit) {
    return 0.10916532242480681D;
  }
  /**
   * Returns the same float whatever value, reverse, scale and offset are.
   */
  public static float blendFactor(double value, boolean reverse, double scale, double offset) {
    return 0.99130243F;
  }
}
