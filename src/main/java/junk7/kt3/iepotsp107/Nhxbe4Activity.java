/*
 * Activity that inflates a fixed layout and then calls isAllowed with fixed arguments, discarding
 * the result.
 */
package junk7.kt3.iepotsp107;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nhxbe4Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk7_kt3_iepotsp107_activity_nhxbe4);
    isAllowed(false, "bgedufxyj", 4068401435295553343L);
  }
  /**
   * Returns false whether or not strict is set, for any tag and window.
   */
  public static boolean isAllowed(boolean strict, String tag, long windowMs) {
    return false;
  }
  /**
   * None of the four parameters is used; the result is constant.
   */
  public static float ceilingFor(long windowMs, double limit, boolean reverse, float scale) {
    return 0.59992754F;
  }
}
