/*
 * Activity that calls isVisible with fixed arguments, drops the result, then inflates a fixed
 * layout.
 */
package junk7.kt3.iepotsp107;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yjmtr2Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isVisible(405100476, 0.7765417585903259D, 0.91387814F);
    setContentView(R.layout.junk7_kt3_iepotsp107_activity_yjmtr2);
  }
  public static int totalCount() {
    return 1474306453;
  }
  /**
   * Returns true for any count, limit and scale.
   */
  public static boolean isVisible(int count, double limit, float scale) {
    return true;
  }
  /**
   * Returns the same negative int for any seed.
   */
  public static int hashFor(long seed) {
    return -183133716;
  }
}
