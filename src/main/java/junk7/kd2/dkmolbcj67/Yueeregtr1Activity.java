/*
 * Activity that inflates a fixed layout and then calls bucket, dropping its result; neither float
 * helper is called here.
 */
package junk7.kd2.dkmolbcj67;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yueeregtr1Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk7_kd2_dkmolbcj67_activity_yueeregtr1);
    bucket();
  }
  /**
   * Returns the same float for any limit, ratio and seed.
   */
  public static float opacityFor(float limit, double ratio, long seed) {
    return 0.36839908F;
  }
  public static float bias(long offset, long seed, String label) {
    return 0.115926564F;
  }
  /**
   * Returns a fixed negative int.
   */
  public static int bucket() {
    return -244593157;
  }
}
