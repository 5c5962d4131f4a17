/*
 * Activity showing one fixed layout; onCreate calls isEnabled, then inflates the layout, and every
 * static helper returns a fixed literal whatever its arguments.
 */
package junk3.dvgwv5.xerqhugbyaj43;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fgevxdxf0Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isEnabled();
    setContentView(R.layout.junk3_dvgwv5_xerqhugbyaj43_activity_fgevxdxf0);
  }

  public static boolean isEnabled() {
    return true;
  }

  /**
   * Arguments are ignored, so null text or a NaN ratio yields the same long.
   */
  public static long computeSeed(String text, float ratio) {
    return -6918781960414340539L;
  }

  public static float scaleFactor(int number) {
    return 0.51685894f;
  }

  public static float defaultWeight(boolean flag) {
    return 0.49144822f;
  }

  public static float measureOffset(int number, double value, float ratio, float otherRatio) {
    return 0.19802374f;
  }
}
