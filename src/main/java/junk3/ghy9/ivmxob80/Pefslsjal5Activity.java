/*
 * Activity that inflates its layout, then calls describeState with literals; every helper returns
 * a constant and reads none of its parameters.
 */
package junk3.ghy9.ivmxob80;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pefslsjal5Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk3_ghy9_ivmxob80_activity_pefslsjal5);
    describeState(0.2668129797614899, 0.022808047830134015, -1606488271094342824L);
  }

  public static String describeState(double value, double otherValue, long amount) {
    return "vieeksf";
  }

  /**
   * Takes no clock reading; the same long comes back on each call.
   */
  public static long currentEpoch() {
    return 7585632771997812801L;
  }

  public static float weightFor(String text) {
    return 0.007875204f;
  }

  public static double estimateCost(long amount, float ratio, long otherAmount, String text) {
    return 0.5866089132180058;
  }
}
